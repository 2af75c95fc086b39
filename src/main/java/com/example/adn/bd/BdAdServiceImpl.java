/*
 * Drives a Baidu rewarded video ad from SDK setup to display. init builds the ad config,
 * pre-initializes at once and runs the full init one second later on the main looper.
 * loadAdAndShow records status and a click log, then requests an ad whose CustomRewardListener
 * carries the flow onward: a loaded ad triggers the client bidding report, a cached video is shown
 * at once, completion logs the ECPM, and reward verification or closing returns to MainActivity.
 * showAd and destroy do nothing.
 */
package com.example.adn.bd;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mobads.sdk.api.AdSettings;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.baidu.mobads.sdk.api.BiddingListener;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.example.adn.AdAbstract;
import com.example.adn.csj.TToast;
import com.example.util.SharedPreferencesUtils;
import com.laosan.game.R;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class BdAdServiceImpl extends AdAbstract {
    public String TAG = "BdAdServiceImpl";
    public RewardVideoAd mRewardVideoAd;

    String ecpm = "";

    @Override
    public void init() {
        initBd();
    }

    public void initBd() {
        final BDAdConfig bdAdConfig = new BDAdConfig.Builder()
                .setAppName("Demo App")
                .setAppsid("YOUR_APP_SID")
                .setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
                    @Override
                    public void success() {
                        Log.e("MobadsApplication", "SDK初始化成功");
                    }

                    @Override
                    public void fail() {
                        Log.e("MobadsApplication", "SDK初始化失败");
                    }
                })
                .setDialogParams(new BDDialogParams.Builder()
                        .setDlDialogType(0)
                        .setDlDialogAnimStyle(0)
                        .build())
                .setHttps(AdSettingHelper.getInstance()
                        .getBooleanFromSetting("use_https", false))
                .setDebug(false)
                .build(context);
        // preInit runs synchronously now; the full init is posted to the main thread with a 1000
        // ms delay, so it runs later even when this method is called on the main thread.
        bdAdConfig.preInit();
        // 延迟初始化
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                bdAdConfig.init();
            }
        };
        handler.postDelayed(runnable, 1000);
        AdSettings.setNotificationIcon(R.mipmap.ic_launcher);
        // Each permission flag comes from AdSettingHelper, defaulting to true only for reading the
        // device ID and to false for app list, location and storage.
        MobadsPermissionSettings.setPermissionReadDeviceID(AdSettingHelper.getInstance().getBooleanFromSetting("permission_read_phone_state", true));
        MobadsPermissionSettings.setPermissionAppList(AdSettingHelper.getInstance().getBooleanFromSetting("permission_app_list", false));
        MobadsPermissionSettings.setPermissionLocation(AdSettingHelper.getInstance().getBooleanFromSetting("permission_location", false));
        MobadsPermissionSettings.setPermissionStorage(AdSettingHelper.getInstance().getBooleanFromSetting("permission_storage", false));
    }

    @Override
    public void loadAdAndShow() {
        // Marks bd_status as "1" in shared preferences and logs a click before any ad is
        // requested.
        SharedPreferencesUtils.saveString(context, "bd_status", "1");
        addClickLog();

        // A new ad object replaces any earlier one on each call, and the listener callbacks act on
        // whichever one is current in mRewardVideoAd.
        mRewardVideoAd = new RewardVideoAd(context, "YOUR_AD_PLACE_ID",
                new CustomRewardListener());

        ecpm = mRewardVideoAd.getECPMLevel();

        mRewardVideoAd.load();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void showAd() {

    }

    /**
     * Inner non-static listener, so its callbacks read context and mRewardVideoAd of the enclosing
     * service.
     */
    public class CustomRewardListener implements RewardVideoAd.RewardVideoAdListener {
        @Override
        public void onAdShow() {
            Log.i(TAG, "onAdShow");
        }

        @Override
        public void onVideoDownloadSuccess() {
            Log.i(TAG, "onVideoDownloadSuccess,isReady=" + mRewardVideoAd.isReady());
            TToast.show(context, "视频缓存成功，可以进行展示");
            // Shows the ad as soon as its material is cached, with no wait for showAd.
            showLoadedVideo();
        }

        @Override
        public void onVideoDownloadFailed() {
            Log.i(TAG, "onVideoDownloadFailed");
            TToast.show(context, "视频缓存失败，请重新加载");
        }

        @Override
        public void playCompletion() {
            TToast.show(context, "playCompletion");
            // Records a log entry tagged "BD" with the ECPM level read at completion time.
            adLogService.addLog(context, "BD", mRewardVideoAd.getECPMLevel());
        }

        @Override
        public void onRewardVerify(boolean rewardVerify) {
            TToast.show(context, " 播放完毕 onRewardVerify: " + rewardVerify);
            // Both reward verification and closing the ad start MainActivity.
            intentMain();
        }

        @Override
        public void onAdSkip(float playScale) {
            Log.i(TAG, "onSkip: " + playScale);
        }

        @Override
        public void onAdLoaded() {
            Log.i(TAG, "onAdLoaded");
            TToast.show(context, "广告请求成功，等待物料缓存");
            // The bidding result is reported after a successful load and also from onAdFailed.
            clientBidding();
        }

        @Override
        public void onAdClick() {
            Log.i(TAG, "onAdClick");
        }

        @Override
        public void onAdClose(float playScale) {
            Log.i(TAG, "onAdClose" + playScale);
            TToast.show(context, "用户已关闭广告，请重新加载");
            intentMain();
        }

        @Override
        public void onAdFailed(String msg) {
            Log.i(TAG, "onAdFailed" + msg);
            clientBidding();
        }
    }


    private void showLoadedVideo() {
        // Guards against showing before an ad exists or when it is not ready, telling the user by
        // toast instead.
        if (mRewardVideoAd == null) {
            TToast.show(context, "请在加载成功后进行广告展示！");
            return;
        }
        if (!mRewardVideoAd.isReady()) {
            TToast.show(context, "视频广告未缓存/已展示/已过期");
            return;
        }

        // Whether skipping shows a confirm dialog comes from the reward_show_dialog setting, false
        // by default.
        boolean showDialogOnSkip = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_dialog", false);
        mRewardVideoAd.setShowDialogOnSkip(showDialogOnSkip);
        mRewardVideoAd.show();
    }

    /**
     * ECPM高于200时上报竞价成功，否则上报竞价失败
     */
    private void clientBidding() {
        boolean isWin = true;
        Log.e(TAG, "ecpm=" + mRewardVideoAd.getECPMLevel());
        String price = mRewardVideoAd.getECPMLevel();
        // Fixed value 1 reused for adn and bid_t on a win, and for adn and is_s on a loss.
        Integer bdBitService = 1;

        // An empty level is reported as a loss at price "200"; otherwise "350" wins and "200"
        // loses, since the test is strictly greater; a non-numeric level makes Integer.parseInt
        // throw NumberFormatException.
        if (TextUtils.isEmpty(price)) {
            price = String.valueOf(200);
            isWin = false;
        } else {
            if (Integer.parseInt(price) > 200) {
                isWin = true;
            } else {
                isWin = false;
            }
        }

        // 上报竞价结果
        if (isWin) {
            LinkedHashMap<String, Object> mapWin = new LinkedHashMap<String, Object>();
            mapWin.put("ecpm", price);
            mapWin.put("adn", bdBitService);
            mapWin.put("ad_t", 3);
            mapWin.put("ad_n", "广告主名称");
            // Timestamp in whole seconds, from milliseconds divided by 1000.
            mapWin.put("ad_time", System.currentTimeMillis() / 1000);
            mapWin.put("bid_t", bdBitService);
            mapWin.put("ad_ti", "title");

            BiddingListener listener = new BiddingListener() {
                @Override
                public void onBiddingResult(boolean isWinner, String msg, HashMap<String, Object> result) {
                    Log.i(TAG, "onBiddingResult-win: " + isWinner + " msg信息：" + msg);
                }
            };
            // Sends the win map; the listener only logs the outcome.
            mRewardVideoAd.biddingSuccess(mapWin, listener);
        } else {
            // The loss report differs from the win one by bid_t 3 and the extra reason 203, is_s
            // and is_c fields.
            LinkedHashMap<String, Object> mapLoss = new LinkedHashMap<String, Object>();
            mapLoss.put("ecpm", price);
            mapLoss.put("adn", bdBitService);
            mapLoss.put("ad_t", 3);
            mapLoss.put("ad_n", "广告主名称");
            mapLoss.put("ad_time", System.currentTimeMillis() / 1000);
            mapLoss.put("bid_t", 3);
            mapLoss.put("reason", 203);
            mapLoss.put("is_s", bdBitService);
            mapLoss.put("is_c", 0);
            mapLoss.put("ad_ti", "title");

            BiddingListener listener = new BiddingListener() {
                @Override
                public void onBiddingResult(boolean isWinner, String msg, HashMap<String, Object> result) {
                    Log.i(TAG, "onBiddingResult-loss: " + isWinner + " msg信息：" + msg);
                }
            };
            mRewardVideoAd.biddingFail(mapLoss, listener);
        }

    }
}
