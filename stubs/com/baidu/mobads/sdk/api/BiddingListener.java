// Stand-in for the Baidu ad SDK: answers a bidding report.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

public interface BiddingListener {
    void onBiddingResult(boolean isWinner, String msg, HashMap<String, Object> result);
}
