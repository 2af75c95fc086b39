/*
 * Holds the ordered reward-video position IDs that KSAdServiceImpl tries one by one, advancing
 * after each failed load.
 */
package com.example.adn.ks;

import java.util.Arrays;
import java.util.List;

public enum TestPosId {

    //激励视频广告位
    POSID_REWARD(17594000035L,17594000036L,17594000037L,17594000038L,17594000039L,17594000040L,17594000041L);

    public List<Long> posId;
    TestPosId(Long... posIds){
        posId = Arrays.asList(posIds);
    }

    public List<Long> getPosId() {
        return posId;
    }
}
