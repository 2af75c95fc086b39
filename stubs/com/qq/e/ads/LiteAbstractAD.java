// Stand-in for the GDT ad SDK: an ad that stays valid from its load until it is shown.
package com.qq.e.ads;

public abstract class LiteAbstractAD {
    protected boolean valid;

    public boolean isValid() {
        return valid;
    }
}
