// Stand-in for the CSJ (Pangle) ad SDK's TTAdConfig: the settings passed to init.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    private TTAdConfig() {}

    public static final class Builder {
        public Builder appId(String appId) { return this; }

        public Builder appName(String appName) { return this; }

        public Builder debug(boolean debug) { return this; }

        public Builder titleBarTheme(int theme) { return this; }

        public Builder allowShowNotify(boolean allow) { return this; }

        public Builder directDownloadNetworkType(int... types) { return this; }

        /**
         * Every setting here, even the app id, is dropped.
         */
        public TTAdConfig build() { return new TTAdConfig(); }
    }
}
