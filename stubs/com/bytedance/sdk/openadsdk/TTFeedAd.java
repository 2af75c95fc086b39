// Stand-in for the CSJ ad SDK: the feed ad's reward countdown listener.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd {
    interface VideoRewardListener {
        void onFeedRewardCountDown(int currentCountDown);
    }
}
