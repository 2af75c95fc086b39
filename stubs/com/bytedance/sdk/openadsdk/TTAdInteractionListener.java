// Stand-in for the CSJ ad SDK: receives ad events from a bridge.
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public interface TTAdInteractionListener {
    void onAdEvent(int code, Map map);
}
