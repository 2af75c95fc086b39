/*
 * Initialises the Kuaishou ad SDK with a fixed app config and then starts it, reporting the start
 * result by log and toast. HAS_INIT is volatile, so a flag written on one thread is seen by loads
 * on another.
 */
package com.example.adn.ks;

import android.content.Context;
import android.util.Log;

import com.example.adn.csj.TToast;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.SdkConfig;

public class KSSdkInit {
    public static volatile boolean HAS_INIT;
    private static final String TAG = "DemoApplication";


    public static void init(Context context) {
        initKSSDK(context);
        KsAdSDK.start();
    }

    private static void initKSSDK(Context appContext) {
        // Set before KsAdSDK.init runs, so it records that initialisation was attempted, whatever
        // the start outcome.
        HAS_INIT = true;
        KsAdSDK.init(appContext, new SdkConfig.Builder()
                .appId("YOUR_KS_APP_ID")
                .appName("示例应用")
                .showNotification(true) // 是否在通知栏显示下载通知
                .debug(false) // debug log开关
                .setStartCallback(new KsInitCallback() {
                 @Override
                 public void onSuccess() {
                     Log.i(TAG, "start success");
                     TToast.show(appContext, "SDK启动成功");
                 }

                 @Override
                 public void onFail(int errCode, String errMsg) {
                     Log.i(TAG, "start fail msg: " + errMsg);
                     TToast.show(appContext, "SDK启动失败：" + errMsg);
                 }
                })
                .build()
        );
    }
}
