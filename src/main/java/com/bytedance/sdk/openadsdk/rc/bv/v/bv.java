/*
 * Adapts a TTAdInteractionListener to the Bridge interface, dispatching numeric call types.
 */
package com.bytedance.sdk.openadsdk.rc.bv.v;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;

import java.util.Map;

public class bv implements Bridge {
    private final TTAdInteractionListener listener;
    private ValueSet values;

    public bv(TTAdInteractionListener listener) {
        this.listener = listener;
        values = com.bykv.bv.bv.bv.bv.v.bv;
    }

    @Override
    public ValueSet values() {
        return values;
    }

    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> returnType) {
        if (listener == null) {
            return null;
        }
        // Only type 100101 reaches the listener, with ValueSet index 0 as the event int and index
        // 1 as a Map; every path returns null.
        if (type == 100101) {
            listener.onAdEvent(valueSet.intValue(0), valueSet.objectValue(1, Map.class));
        }
        return null;
    }
}
