// Stand-in for the GDT ad SDK: extra information sent with an ad request.
package com.qq.e.ads;

import java.util.Map;

public class LoadAdParams {
    public void setDevExtra(Map<String, String> devExtra) {
    }
}
