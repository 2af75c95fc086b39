/*
 * Loads and shows reward-video ads through the GDT SDK, with the class acting as its own
 * RewardVideoADListener. init configures and starts the SDK; loadAdAndShow then takes the position
 * ID at ylhPosIdIndex, builds or reuses a RewardVideoAD and requests it. onADLoad reports bidding
 * prices and shows the ad if it is still valid, while onError advances the index and retries with
 * the next ID until the list runs out. Finishing or closing the ad returns to the main screen
 * through intentMain.
 */
package com.example.adn.ylh;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.example.adn.AdAbstract;
import com.example.adn.csj.TToast;
import com.example.util.SharedPreferencesUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class YlhAdServiceImpl extends AdAbstract implements RewardVideoADListener {
    String TAG = "YlhAdServiceImpl";

    RewardVideoAD mRewardVideoAD;
    /**
     * Set true once onADLoad runs; nothing in this class sets it back to false.
     */
    boolean mIsLoadSuccess = false;

    String mCurrentPosId;
    boolean mCurrentVolumeOn;
    String mS2sBiddingToken;
    /**
     * Position of the current ID in POSID_REWARD's list, read by loadAdAndShow and advanced only
     * by onError.
     */
    AtomicInteger ylhPosIdIndex = new AtomicInteger(0);

    @Override
    public void init() {
        config(context);
        // Application.getProcessName exists only from API 28 (P), and WebView there needs a
        // separate data directory per process, so any process other than the main one gets a
        // suffix named after itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            String packageName = AppApplication.sInstance.getPackageName();
            if (!packageName.equals(processName)) {
                //非主进程中为 WebView 设置独立的数据目录后缀
                WebView.setDataDirectorySuffix(processName);
            }
        }
        DemoUtil.setAQueryImageUserAgent();
    }

    /**
     * GDTAdSdk.start reports its outcome only through this listener, which shows a toast either
     * way; nothing here waits for start to succeed before ads are requested.
     */
    public void config(Context context) {
        GlobalSetting.setEnableCollectAppInstallStatus(true);
        // 先初始化 SDK，再调用 start 启动
        GDTAdSdk.initWithoutStart (context, "YOUR_GDT_APP_ID");
        GDTAdSdk.start(new GDTAdSdk.OnStartListener () {
            @Override
            public void onStartSuccess() {
                TToast.show ( context,  "优亮汇初始化成功");
            }

            @Override
            public void onStartFailed(Exception e) {
                TToast.show ( context , e.toString());
            }
        });
    }

    @Override
    public void loadAdAndShow() {
        SharedPreferencesUtils.saveString ( context , "ylh_status" ,   "1");
        addClickLog ();
        // With four IDs the index stays within 0..3, because onError stops advancing once it
        // reaches 3.
        mRewardVideoAD = getRewardVideoAD(YLHPostId.POSID_REWARD.getPosId ().get (ylhPosIdIndex.get ()));
        // The result arrives later in onADLoad or onError, both on this object.
        mRewardVideoAD.loadAD();
    }

    @Override
    public void showAd() { }

    @Override
    public void destroy() { }

    /**
     * Reuses the cached ad only when it exists, was built for the same posId, volume is off and no
     * server-side bidding token is set; otherwise it builds a new one, passing the token when
     * present, and records posId so the next call can match it. The caller stores the returned
     * object in mRewardVideoAD.
     */
    public RewardVideoAD getRewardVideoAD(String posId) {
        RewardVideoAD rewardVideoAD = mRewardVideoAD;
        if (mRewardVideoAD == null
                || !posId.equals(mCurrentPosId)
                || mCurrentVolumeOn
                || !TextUtils.isEmpty(mS2sBiddingToken)) {
            if (!TextUtils.isEmpty(mS2sBiddingToken)) {
                rewardVideoAD = new RewardVideoAD(context, posId, this, false, mS2sBiddingToken);
            } else {
                rewardVideoAD = new RewardVideoAD(context, posId, this, false);
            }
            rewardVideoAD.setNegativeFeedbackListener(new NegativeFeedbackListener() {
                @Override
                public void onComplainSuccess() {
                    Log.i(TAG, "onComplainSuccess");
                }
            });
            rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                    .build()
            );
            rewardVideoAD.setLoadAdParams(DemoUtil.getLoadAdParams("reward_video"));
            mCurrentPosId = posId;
            mCurrentVolumeOn = false;
        }
        return rewardVideoAD;
    }

    @Override
    public void onADLoad() {
        TToast.show (context, "YLH 广告加载成功 ！ " );

        // Type 0 also logs the video duration; type 1 logs the same fields without it.
        if (mRewardVideoAD.getRewardAdType() == 0) {
            Log.d(TAG, "eCPMLevel = " + mRewardVideoAD.getECPMLevel() + ", ECPM: " + mRewardVideoAD.getECPM()
                    + " ,video duration = " + mRewardVideoAD.getVideoDuration()
                    + ", testExtraInfo:" + mRewardVideoAD.getExtraInfo().get("mp")
                    + ", request_id:" + mRewardVideoAD.getExtraInfo().get("request_id"));
        } else if (mRewardVideoAD.getRewardAdType() == 1) {
            Log.d(TAG, "eCPMLevel = " + mRewardVideoAD.getECPMLevel() + ", ECPM: " + mRewardVideoAD.getECPM()
                    + ", testExtraInfo:" + mRewardVideoAD.getExtraInfo().get("mp")
                    + ", request_id:" + mRewardVideoAD.getExtraInfo().get("request_id"));
        }

        TToast.show (context, "eCPMLevel = " + mRewardVideoAD.getECPMLevel() + ", ECPM: " + mRewardVideoAD.getECPM());
        reportBiddingResult(mRewardVideoAD);
        mIsLoadSuccess = true;
        // Shows the ad as soon as it loads, but only if it still reports itself valid.
        if (DemoUtil.isAdValid(true, mRewardVideoAD != null && mRewardVideoAD.isValid(), true)) {
            mRewardVideoAD.showAD();
        }
    }

    /**
     * Reports win or loss first, then, when DemoUtil asks for it, sets the bid price to the ad's
     * own eCPM, so getECPM 500 gives setBidECPM(500).
     */
    private void reportBiddingResult(RewardVideoAD rewardVideoAD) {
        //处理bidding类广告的返回价格
        DemoBiddingC2SUtils.reportBiddingWinLoss(rewardVideoAD);
        if (DemoUtil.isNeedSetBidECPM()) {
            int price = rewardVideoAD.getECPM();
            rewardVideoAD.setBidECPM(price);
        }
    }

    @Override
    public void onVideoCached() {
        Log.i(TAG, "onVideoCached");
    }

    @Override
    public void onADShow() {
        Log.i(TAG, "onADShow");
    }

    @Override
    public void onADExpose() {
        Log.i(TAG, "onADExpose");
    }

    @Override
    public void onReward(Map<String, Object> map) {
        Log.i(TAG, "onReward " + map.get("transId"));
    }

    @Override
    public void onADClick() {
        Log.i(TAG, "onADClick");
    }

    @Override
    public void onVideoComplete() {
        TToast.show (context, "YLH播放完毕");
        // Records the ad's eCPM as text under the YLH label before returning to the main screen.
        adLogService.addLog ( context , "YLH" , String.valueOf ( mRewardVideoAD.getECPM ()) );
        intentMain();
    }

    @Override
    public void onADClose() {
        Log.i(TAG, "onADClose");
        // Also calls intentMain, so an ad that completes and is then closed reaches it twice.
        intentMain();
    }

    @Override
    public void onError(AdError error) {
        // Stops after the last ID fails: with four IDs the limit is size - 1 = 3, so failures at
        // index 0, 1 and 2 retry the next ID, and a failure at index 3 only shows a toast.
        if ( ylhPosIdIndex.get () >= YLHPostId.POSID_REWARD.getPosId().size() -1 ){
            TToast.show (context, "优量汇广告位全部失败！" );
            return;
        }
        // Tries the next ID 1.5 s later on the main looper, without blocking the thread that
        // delivers this callback.
        ylhPosIdIndex.getAndIncrement();
        new Handler(Looper.getMainLooper()).postDelayed(this::loadAdAndShow, 1500);
    }
}
