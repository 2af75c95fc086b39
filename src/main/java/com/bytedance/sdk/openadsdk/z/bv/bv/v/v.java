/*
 * Adapts a TTFeedAd.VideoRewardListener to the Bridge interface, dispatching numeric call types.
 */
package com.bytedance.sdk.openadsdk.z.bv.bv.v;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFeedAd;

public class v implements Bridge {

    private ValueSet values;
    private final TTFeedAd.VideoRewardListener listener;

    public v(TTFeedAd.VideoRewardListener listener) {
        this.listener = listener;
        this.values = com.bykv.bv.bv.bv.bv.v.bv;
    }

    @Override
    public ValueSet values() {
        return values;
    }

    @Override
    public <T> T call(int type, ValueSet value, Class<T> returnType) {
        if (listener == null) {
            return null;
        }
        // Only type 163101 reaches the listener, passing the countdown int from ValueSet index 0;
        // other types and a null listener do nothing, and every path returns null.
        if (type == 163101) {
            int currentCountDown = value.intValue(0);
            listener.onFeedRewardCountDown(currentCountDown);
        }
        return null;
    }
}
