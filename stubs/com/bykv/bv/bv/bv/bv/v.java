// Stand-in for the CSJ ad SDK: holds the empty value set that a bridge starts from.
package com.bykv.bv.bv.bv.bv;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class v {
    public static final ValueSet bv = new ValueSet() {
        @Override
        public int intValue(int slot) {
            return 0;
        }

        @Override
        public <T> T objectValue(int slot, Class<T> type) {
            return null;
        }
    };
}
