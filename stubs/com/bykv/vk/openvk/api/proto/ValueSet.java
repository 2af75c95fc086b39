// Stand-in for the CSJ ad SDK: values read by slot number.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    int intValue(int slot);

    <T> T objectValue(int slot, Class<T> type);
}
