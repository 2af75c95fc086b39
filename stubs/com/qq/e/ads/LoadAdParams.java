// Stand-in for the GDT ad SDK: extra information sent with an ad request.
package com.qq.e.ads;

import java.util.Map;

public class LoadAdParams {
    private Map<String, String> devExtra;

    public void setDevExtra(Map<String, String> devExtra) {
        this.devExtra = devExtra;
    }
}
