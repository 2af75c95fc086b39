/*
 * Holds the reward-video ad position IDs as a fixed ordered list; YlhAdServiceImpl walks it by
 * index, moving to the next ID after each load failure.
 */
package com.example.adn.ylh;

import java.util.Arrays;
import java.util.List;

/**
 * 优量汇-广告位 广告ID
 */
public enum YLHPostId {
    POSID_REWARD(
            "YOUR_REWARD_POS_ID_1",
            "YOUR_REWARD_POS_ID_2",
            "YOUR_REWARD_POS_ID_3",
            "YOUR_REWARD_POS_ID_4"
    )
    ;

    public List<String> posId;

    YLHPostId(String... posId) {
        this.posId = Arrays.asList(posId);
    }

    public List<String> getPosId() {
        return posId;
    }
}
