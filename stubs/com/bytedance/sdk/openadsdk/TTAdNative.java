// Stand-in for the CSJ ad SDK: loads splash and rewarded video ads, answering later on the main
// looper. A load fails only for a code id a test put in failingLoads, a splash render only for
// one in failingRenders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Each load answers after one main-looper post and judges nothing but the code id.
 */
public class TTAdNative {
    public static final Set<String> failingLoads = new HashSet<>();
    public static final Set<String> failingRenders = new HashSet<>();
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * The timeout is ignored here, though the CSJ SDK gives up a load that runs past it; load and
     * render results also arrive together in one post.
     */
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failingLoads.contains(adSlot.getCodeId())) {
                listener.onSplashLoadFail(new CSJAdError(40001, "no ad for " + adSlot.getCodeId()));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(context);
            listener.onSplashLoadSuccess(ad);
            if (failingRenders.contains(adSlot.getCodeId())) {
                listener.onSplashRenderFail(ad, new CSJAdError(40002, "render failed"));
            } else {
                listener.onSplashRenderSuccess(ad);
            }
        });
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failingLoads.contains(adSlot.getCodeId())) {
                listener.onError(40001, "no ad for " + adSlot.getCodeId());
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd csjSplashAd);

        void onSplashLoadFail(CSJAdError csjAdError);

        void onSplashRenderSuccess(CSJSplashAd csjSplashAd);

        void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError);
    }

    public interface RewardVideoAdListener {
        void onError(int errCode, String errMsg);

        void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd rewardVideoAd);
    }
}
