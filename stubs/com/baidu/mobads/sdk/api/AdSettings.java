// Stand-in for the Baidu ad SDK: global ad settings.
package com.baidu.mobads.sdk.api;

public class AdSettings {
    public static void setNotificationIcon(int resId) {
    }
}
