// Stand-in for the Baidu ad SDK: a rewarded video. Callbacks come later on the main looper: a load
// is loaded, then downloaded and ready; a show plays to its end. A load fails only for an ad place
// id a test put in failingAdPlaceIds; the eCPM level is what a test set.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

public class RewardVideoAd {
    public static final Set<String> failingAdPlaceIds = new HashSet<>();
    public static String ecpmLevel = "";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private boolean ready;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }

    public void load() {
        handler.post(() -> {
            if (failingAdPlaceIds.contains(adPlaceId)) {
                listener.onAdFailed("no ad for " + adPlaceId);
                return;
            }
            listener.onAdLoaded();
            ready = true;
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void setShowDialogOnSkip(boolean showDialogOnSkip) {
    }

    public void show() {
        ready = false;
        handler.post(() -> {
            listener.onAdShow();
            listener.playCompletion();
            listener.onRewardVerify(true);
            listener.onAdClose(1f);
        });
    }

    public void biddingSuccess(LinkedHashMap<String, Object> map, BiddingListener biddingListener) {
        handler.post(() -> biddingListener.onBiddingResult(true, "win " + map.get("ecpm"), new HashMap<>(map)));
    }

    public void biddingFail(LinkedHashMap<String, Object> map, BiddingListener biddingListener) {
        handler.post(() -> biddingListener.onBiddingResult(false, "loss " + map.get("ecpm"), new HashMap<>(map)));
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onRewardVerify(boolean rewardVerify);

        void onAdSkip(float playScale);

        void onAdLoaded();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String msg);
    }
}
