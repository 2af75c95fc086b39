/*
 * Requests a Kuaishou reward video and shows the first ad returned. loadAdAndShow initialises the
 * SDK if needed, loads with the position ID at posIdIndex, and on error moves to the next ID and
 * retries until the list ends. A loaded ad gets an interaction listener and is shown; closing the
 * page or finishing playback calls intentMain, and only a finished playback logs the ad's eCPM
 * through adLogService.
 */
package com.example.adn.ks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.example.adn.AdAbstract;
import com.example.adn.csj.TToast;
import com.example.util.SharedPreferencesUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class KSAdServiceImpl extends AdAbstract {


    @Override
    public void init() {
        KSSdkInit.init(context);
    }

    @Override
    public void showAd() {

    }

    /**
     * Static, so every instance shares one position in the POSID_REWARD list; the shown code only
     * increments it, so a later load starts from the last position reached.
     */
    public static AtomicInteger posIdIndex = new AtomicInteger(0);
    @Override
    public void loadAdAndShow() {
        // The status flag and click log are written before loading, so both happen even when the
        // load fails.
        SharedPreferencesUtils.saveString(context,"ks_status","1");
        addClickLog();
        // Initialises the SDK on demand when no init has been attempted yet.
        if (!KSSdkInit.HAS_INIT) {
            KSSdkInit.init(context);
        }
        KsScene scene = new KsScene.Builder(TestPosId.POSID_REWARD.getPosId().get(posIdIndex.get())).build();
       KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {

           @Override
           public void onError(int code, String msg) {
                // 依次尝试下一个广告位，全部失败后提示
                if (posIdIndex.get() >= TestPosId.POSID_REWARD.getPosId().size()-1){
                    TToast.show(context,"激励视频广告位全部失败");
                    return;
                }
               posIdIndex.getAndIncrement();
               // Retries 1.5 s later on the main looper, without blocking the thread that
               // delivers this callback.
               new Handler(Looper.getMainLooper()).postDelayed(() -> loadAdAndShow(), 1500);

           }

           @Override
           public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
               TToast.show(context,"激励视频广告数据请求成功");
           }

           @Override
           public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
               // Only the first ad of a non-empty list is used; a null or empty list ends the flow
               // with a toast.
               if (list != null && !list.isEmpty()) {
                   mRewardVideoAd = list.get(0);
                   TToast.show(context,"激励视频广告数据请求且资源缓存成功");
               } else {
                   TToast.show(context,"激励视频广告数据请求成功，但是资源为空");
                   return;
               }
               showRewardVideoAd(null);
           }
       });
    }
    KsRewardVideoAd mRewardVideoAd;
    private void showRewardVideoAd(KsVideoPlayConfig config) {
        // An ad that is missing or no longer enabled is not shown; the toast is the only outcome.
        if (mRewardVideoAd == null || !mRewardVideoAd.isAdEnable()) {
            TToast.show(context, "暂无可用激励视频广告，请等待缓存加载或者重新刷新");
            return;
        } else {
            mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    TToast.show(context, "激励视频广告点击");
                }

                @Override
                public void onPageDismiss() {
                    TToast.show(context, "激励视频广告关闭");
                    // Closing the page leaves the ad screen even without a completed playback.
                    intentMain();
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    TToast.show(context, "激励视频广告播放出错");
                }

                @Override
                public void onVideoPlayEnd() {
                    TToast.show(context, "KS广告播放完成");
                    // getECPM is converted to text for the log entry tagged KS.
                    adLogService.addLog(context,"KS", String.valueOf(mRewardVideoAd.getECPM()));
                    intentMain();
                }

                @Override
                public void onVideoPlayStart() {
                    TToast.show(context, "激励视频广告播放开始");

                }

                @Override
                public void onVideoSkipToEnd(long duration) {

                }

                @Override
                public void onRewardVerify() {
                    TToast.show(context, "激励视频广告获取激励");
                }

                @Override
                public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                    TToast.show(context, "激励视频广告分阶段获取激励");
                }


                @Override
                public void onExtraRewardVerify(int i) {

                }
            });
        }
        // context must be an Activity for this cast to succeed.
        mRewardVideoAd.showRewardVideoAd((Activity)context,config);
    }

    @Override
    public void destroy() {

    }
}
