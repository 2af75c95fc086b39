/*
 * Decides and sends the client-side bid outcome for a loaded reward ad, and logs each outcome
 * under TAG so it can be read back from the log.
 */
package com.example.adn.ylh;

import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

/**
 * ECPM高于200时上报竞价成功，否则上报竞价失败
 */
public class DemoBiddingC2SUtils {
    private static final String TAG = "DemoBiddingC2SUtils";

    public static void reportBiddingWinLoss(RewardVideoAD rewardVideoAD) {
        int ecpm = rewardVideoAD.getECPM();
        // The comparison is strict, so 201 wins and exactly 200 loses.
        if (ecpm > 200) {
            rewardVideoAD.sendWinNotification(ecpm);
            Log.i(TAG, "win: " + ecpm);
        } else {
            rewardVideoAD.sendLossNotification(ecpm);
            Log.i(TAG, "loss: " + ecpm);
        }
    }
}
