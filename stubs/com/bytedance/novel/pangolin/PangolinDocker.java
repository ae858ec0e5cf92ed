// Stand-in for the Pangolin novel SDK's PangolinDocker: wraps the config for attach.
package com.bytedance.novel.pangolin;

public final class PangolinDocker {
    final NovelConfig config;

    public PangolinDocker(NovelConfig config) {
        this.config = config;
    }
}
