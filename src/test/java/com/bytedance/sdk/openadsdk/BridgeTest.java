/*
 * Feeds the bv and v bridges each other's event codes and checks that only a bridge's own code
 * reaches its listener. Each call returns null, and a null listener is tolerated.
 */
package com.bytedance.sdk.openadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.rc.bv.v.bv;
import com.bytedance.sdk.openadsdk.z.bv.bv.v.v;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The bridges' example: the CSJ SDK calls them with an event code and its values. */
public class BridgeTest {
    private final Map<String, Object> map = Map.of("k", "v");
    /**
     * Fake values: slot 0 holds the int 7 and slot 1 the map {k=v}. Any other slot gives -1 or
     * null.
     */
    private final ValueSet values = new ValueSet() {
        @Override
        public int intValue(int slot) {
            return slot == 0 ? 7 : -1;
        }

        @Override
        public <T> T objectValue(int slot, Class<T> type) {
            return slot == 1 ? type.cast(map) : null;
        }
    };

    @Test
    public void onlyTheirEventCodesReachTheirListeners() {
        List<Object> events = new ArrayList<>();
        // Both listeners append to events, so the final list shows which calls got through and
        // with what.
        bv adEvents = new bv((code, eventMap) -> events.add(code + " " + eventMap));
        v rewardCountDown = new v(countDown -> events.add(countDown));

        assertNull(adEvents.call(100101, values, Object.class));
        assertNull(rewardCountDown.call(163101, values, Object.class));
        // Crossed codes: each bridge gets the other's code, and neither call may add an entry.
        adEvents.call(163101, values, Object.class);
        rewardCountDown.call(100101, values, Object.class);
        // With a null listener, a bridge's own code must still return null without throwing.
        assertNull(new bv(null).call(100101, values, Object.class));
        assertNull(new v(null).call(163101, values, Object.class));
        // Exactly two entries remain: "7 {k=v}" (code 7 from slot 0 plus the map from slot 1) and
        // the countdown 7 from slot 0.
        assertEquals(List.of("7 {k=v}", 7), events);
    }
}
