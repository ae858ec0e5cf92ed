// Stand-in for the CSJ (Pangle) ad SDK's AdSlot: what an ad request asks for.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    public static final int TYPE_BANNER = 1;

    final String codeId;
    final int adCount;
    final float expressWidth;
    final float expressHeight;
    final String rewardName;
    final int rewardAmount;

    private AdSlot(Builder b) {
        codeId = b.codeId;
        adCount = b.adCount;
        expressWidth = b.expressWidth;
        expressHeight = b.expressHeight;
        rewardName = b.rewardName;
        rewardAmount = b.rewardAmount;
    }

    public static final class Builder {
        private String codeId;
        private int adCount = 1;
        private float expressWidth;
        private float expressHeight;
        private String rewardName = "";
        private int rewardAmount;

        public Builder setCodeId(String codeId) { this.codeId = codeId; return this; }

        public Builder setAdCount(int count) { this.adCount = count; return this; }

        public Builder setRewardName(String name) { this.rewardName = name; return this; }

        public Builder setRewardAmount(int amount) { this.rewardAmount = amount; return this; }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.expressWidth = width;
            this.expressHeight = height;
            return this;
        }

        public Builder setNativeAdType(int type) { return this; }

        public Builder setSupportDeepLink(boolean support) { return this; }

        public Builder setUserID(String userId) { return this; }

        public Builder setMediaExtra(String extra) { return this; }

        public Builder setOrientation(int orientation) { return this; }

        public AdSlot build() { return new AdSlot(this); }
    }
}
