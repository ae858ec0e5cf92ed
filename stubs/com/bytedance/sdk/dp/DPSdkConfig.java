// Stand-in for the ByteDance content (DP) SDK's init settings.
package com.bytedance.sdk.dp;

public final class DPSdkConfig {
    final InitListener initListener;

    private DPSdkConfig(InitListener initListener) {
        this.initListener = initListener;
    }

    public interface InitListener {
        void onInitComplete(boolean success);
    }

    public static final class Builder {
        private InitListener initListener;

        public Builder debug(boolean debug) { return this; }

        public Builder disableABTest(boolean disable) { return this; }

        public Builder needInitAppLog(boolean need) { return this; }

        public Builder initListener(InitListener listener) { this.initListener = listener; return this; }

        /**
         * Only the init listener is kept; the other builder settings are dropped.
         */
        public DPSdkConfig build() { return new DPSdkConfig(initListener); }
    }
}
