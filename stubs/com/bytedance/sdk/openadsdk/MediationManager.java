// Stand-in for the CSJ ad SDK: the mediation manager of a loaded ad; its eCPM is what a test set.
package com.bytedance.sdk.openadsdk;

public class MediationManager {
    public static String showEcpm = "";

    public void destroy() {
    }

    public EcpmInfo getShowEcpm() {
        return new EcpmInfo(showEcpm);
    }

    public static class EcpmInfo {
        private final String ecpm;

        EcpmInfo(String ecpm) {
            this.ecpm = ecpm;
        }

        public String getEcpm() {
            return ecpm;
        }
    }
}
