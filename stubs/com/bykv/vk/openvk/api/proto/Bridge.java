// Stand-in for the CSJ ad SDK: an object the SDK calls with an event code and its values.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    ValueSet values();

    <T> T call(int code, ValueSet valueSet, Class<T> returnType);
}
