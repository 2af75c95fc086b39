// Stand-in for the Kuaishou ad SDK: loads rewarded videos, answering later on the main looper with
// adCount ads. A load fails only for a position id a test put in failingPosIds.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class KsLoadManager {
    public static final Set<Long> failingPosIds = new HashSet<>();
    public static int adCount = 1;

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failingPosIds.contains(scene.posId)) {
                listener.onError(40003, "no ad for " + scene.posId);
                return;
            }
            List<KsRewardVideoAd> ads = new ArrayList<>();
            for (int i = 0; i < adCount; i++) {
                ads.add(new KsRewardVideoAd());
            }
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> list);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> list);
    }
}
