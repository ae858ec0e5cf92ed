// Stand-in for the Pangolin novel SDK's NovelConfig: the settings passed to attach.
package com.bytedance.novel.pangolin;

public final class NovelConfig {
    private NovelConfig() {}

    public static final class Builder {
        public Builder appName(String appName) { return this; }

        public Builder appVersionName(String versionName) { return this; }

        public Builder appVersionCode(int versionCode) { return this; }

        public Builder channel(String channel) { return this; }

        public Builder initInnerApplog(boolean init) { return this; }

        public Builder initInnerOpenAdsdk(boolean init) { return this; }

        public Builder jsonFileName(String name) { return this; }

        /**
         * Every setter drops its value, so the config built here carries no settings.
         */
        public NovelConfig build() { return new NovelConfig(); }
    }
}
