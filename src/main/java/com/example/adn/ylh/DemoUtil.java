/*
 * Small helpers for the ad demo: the image loader's user agent, load parameters tagged with a
 * scene, a load-and-validity check, and a saved bidding switch.
 */
package com.example.adn.ylh;

import com.androidquery.callback.BitmapAjaxCallback;
import com.example.adn.bd.AdSettingHelper;
import com.qq.e.ads.LoadAdParams;

import java.util.Collections;

public class DemoUtil {
    public static void setAQueryImageUserAgent() {
        BitmapAjaxCallback.setAgent(System.getProperty("http.agent"));
    }

    public static LoadAdParams getLoadAdParams(String value) {
        LoadAdParams params = new LoadAdParams();
        // The scene travels as the only dev-extra entry, under the key "scene", in a new
        // LoadAdParams built on each call.
        params.setDevExtra(Collections.singletonMap("scene", value));
        return params;
    }

    /**
     * True only for a loaded ad that is still valid.
     */
    public static boolean isAdValid(boolean loadSuccess, boolean isValid, boolean showAd) {
        return loadSuccess && isValid;
    }

    public static boolean isNeedSetBidECPM() {
        // Reads the default preferences, so the result is false until the key has been saved.
        return AdSettingHelper.getInstance().getBooleanFromSetting("need_set_bid_ecpm", false);
    }
}
