// Stand-in for the GDT ad SDK: a rewarded video. Callbacks come later on the main looper: a load is
// loaded, then cached; a show plays to its end. A load fails only for a position id a test put in
// failingPosIds; the eCPM is what a test set.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.LoadAdParams;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Ignores volume, token, load params, feedback and server-side verification settings, and reports
 * a fixed 30-second duration, which the GDT SDK takes from the loaded ad.
 */
public class RewardVideoAD extends LiteAbstractAD {
    public static final Set<String> failingPosIds = new HashSet<>();
    public static int ecpm;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final RewardVideoADListener listener;
    private final Map<String, Object> extraInfo = new HashMap<>();

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this(context, posId, listener, volumeOn);
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener negativeFeedbackListener) {
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void setLoadAdParams(LoadAdParams params) {
    }

    public void loadAD() {
        handler.post(() -> {
            if (failingPosIds.contains(posId)) {
                listener.onError(new AdError(5004, "no ad for " + posId));
                return;
            }
            extraInfo.put("mp", posId);
            extraInfo.put("request_id", UUID.randomUUID().toString());
            valid = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        valid = false;
        handler.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", extraInfo.get("request_id"));
            listener.onReward(reward);
            listener.onVideoComplete();
            listener.onADClose();
        });
    }

    public int getRewardAdType() {
        return 0;
    }

    public String getECPMLevel() {
        return String.valueOf(ecpm);
    }

    public int getECPM() {
        return ecpm;
    }

    public int getVideoDuration() {
        return 30000;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    /**
     * The bid price and the win and loss notices do nothing here; the GDT SDK sends them to its
     * servers.
     */
    public void setBidECPM(int price) {
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price) {
    }
}
