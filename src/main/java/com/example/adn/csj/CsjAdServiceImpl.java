/*
 * Loads a CSJ reward video and plays it as soon as the SDK reports it cached. loadAdAndShow builds
 * the slot, gets a loader from TTAdManagerHolder, builds both listeners and starts the load. The
 * cache callback stores the ad and calls showRewardVideoAd, which attaches the interaction
 * listener and shows the ad. Finishing or skipping the video leads to intentMain, and only a
 * completed video records its eCPM through adLogService.
 */
package com.example.adn.csj;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.example.adn.AdAbstract;

public class CsjAdServiceImpl extends AdAbstract {
    String TAG = "CsjAdServiceImpl";
    AdSlot adslot;
    TTAdNative adNativeLoader;
    TTRewardVideoAd mTTRewardVideoAd;

    @Override
    public void init() {
        // The SDK must be initialised before start; TTAdManagerHolder ignores repeated calls to
        // either step.
        TTAdManagerHolder.init(context);
        TTAdManagerHolder.start(context);
    }

    @Override
    public void showAd() {

    }

    @Override
    public void loadAdAndShow() {
        adslot = new AdSlot.Builder()
                .setCodeId("YOUR_CSJ_CODE_ID")
                .setOrientation(1)
                .setAdCount(1).
                        setExpressViewAcceptedSize(500, 500)
                .build();
        adNativeLoader = TTAdManagerHolder.get().createAdNative(context);
        // Must run before the load call below, because the load receives mRewardVideoListener and
        // the show step uses mRewardVideoAdInteractionListener, and both are assigned here.
        initListeners();

        adNativeLoader.loadRewardVideoAd(adslot, mRewardVideoListener);
    }

    TTAdNative.CSJSplashAdListener mCSJSplashAdListener;

    private void initListeners() {
        mRewardVideoListener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                TToast.show(context, "fail: errCode: " + errCode + ", errMsg: " + errMsg);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
                // Only stores the ad; playback starts from the cached callback below, not from
                // here.
                mTTRewardVideoAd = rewardVideoAd;
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
                TToast.show(context, "本地广告 load finish");
                mTTRewardVideoAd = rewardVideoAd;
                showRewardVideoAd();
            }
        };
        mRewardVideoAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                Log.i("TMe_Demo", "reward show");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.i("TMe_Demo", "reward click");
            }

            @Override
            public void onAdClose() {
                Log.i("TMe_Demo", "reward close");
            }

            @Override
            public void onVideoComplete() {
                TToast.show(context, "reward onVideoComplete");
                // Reads the eCPM of the impression that was shown and logs it under the CSJ label
                // before leaving the ad screen.
                String ecpm = mTTRewardVideoAd.getMediationManager().getShowEcpm().getEcpm();
                adLogService.addLog(context,"CSJ",ecpm);
                intentMain();
            }

            @Override
            public void onVideoError() {
                Log.i("TMe_Demo", "reward onVideoError");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                Log.i("TMe_Demo", "reward onRewardVerify");
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                Log.i("TMe_Demo", "reward onRewardArrived");
            }

            @Override
            public void onSkippedVideo() {
                Log.i("TMe_Demo", "reward onSkippedVideo");
                // A skip also calls intentMain but, unlike onVideoComplete, records no eCPM log.
                intentMain();
            }
        };
    }
    TTAdNative.RewardVideoAdListener mRewardVideoListener;
    private void showRewardVideoAd() {
        // Guards against a show before any ad has been delivered by a load callback.
        if (mTTRewardVideoAd == null) {
            Log.i("TMe_Demo", "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        // The interaction listener is attached before showing; context must be an Activity here,
        // as the cast throws otherwise.
        mTTRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
        // 此处为activity必传参数，必须继承自Activity
        mTTRewardVideoAd.showRewardVideoAd((Activity)context);
    }
    TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;



    @Override
    public void destroy() {
        // Both checks are needed: no ad exists before the first load, and the mediation manager is
        // checked for null before it is released.
        if (mTTRewardVideoAd != null && mTTRewardVideoAd.getMediationManager() != null) {
            mTTRewardVideoAd.getMediationManager().destroy();
        }
    }
}
