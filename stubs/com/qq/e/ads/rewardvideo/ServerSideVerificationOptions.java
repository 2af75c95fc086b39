// Stand-in for the GDT ad SDK: server-side reward verification settings.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {

    public static class Builder {
        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions();
        }
    }
}
