package com.bytedance.sdk.openadsdk.rc.bv.v;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;

import java.util.Map;

public class bv implements Bridge {
    private final TTAdInteractionListener v_3;
    private ValueSet bv;

    public bv(TTAdInteractionListener listener) {
        v_3 = listener;
        bv = com.bykv.bv.bv.bv.bv.v.bv;
    }

    @Override
    public ValueSet values() {
        return bv;
    }

    /**
     * Always returns null. Only code 100101 reaches the listener, with value slot 0 as the int and
     * slot 1 as the map.
     */
    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // With no listener, every call is ignored and valueSet is never read.
        if (v_3 == null) {
            return null;
        }
        if (i == 100101) {
            int asInt = valueSet.intValue(0);
            Map asMap = valueSet.objectValue(1, Map.class);
            v_3.onAdEvent(asInt, asMap);
        }
        return null;
    }
}
