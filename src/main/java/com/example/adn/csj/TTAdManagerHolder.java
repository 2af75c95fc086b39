/*
 * Wraps CSJ SDK setup in two guarded static steps: init configures the SDK once and sets sInit,
 * then start launches it once and refuses to run until init has happened. get returns the SDK's ad
 * manager, which callers use to create ad loaders.
 */
package com.example.adn.csj;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdManagerHolder {
    public static boolean sInit;
    private static boolean sStart;
    private static final String TAG = "TTAdManagerHolder";
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        doInit(context);
    }

    private static void doInit(Context context) {
        // A second init call only shows a toast; the SDK is never configured twice.
        if (sInit) {
            Toast.makeText(context, "您已经初始化过了", Toast.LENGTH_LONG).show();
        } else {
            TTAdSdk.init(context, buildConfig(context));
            sInit = true;
            Toast.makeText(
                    context, "初始化成功",
                    Toast.LENGTH_LONG).show();
        }
    }

    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId("YOUR_CSJ_APP_ID")
                .appName("示例应用_android")
                .debug(false)
                .useMediation(true)
                .build();
    }











    public static void start(Context context) {
        if (!sInit) {
            Toast.makeText(context, "还没初始化SDK，请先进行初始化", Toast.LENGTH_LONG).show();
            return;
        }

        // Repeated start calls return here once a start has already been requested.
        if (sStart) {
            return;
        }

        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.i(TAG, "success: " + TTAdSdk.isSdkReady());
            }

            @Override
            public void fail(int code, String msg) {
                // Clearing the flag on failure lets a later start call try again.
                sStart = false;
                Log.i(TAG, "fail:  code = " + code + " msg = " + msg);
            }
        });
        // Set right after requesting the start, before the callback reports, so overlapping start
        // calls are blocked.
        sStart = true;
    }
}
