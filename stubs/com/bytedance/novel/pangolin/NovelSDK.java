// Stand-in for the Pangolin novel SDK entry: attach succeeds, the novel page is a plain fragment.
package com.bytedance.novel.pangolin;

import android.content.Context;
import androidx.fragment.app.Fragment;

public final class NovelSDK {
    public static final NovelSDK INSTANCE = new NovelSDK();
    private PangolinDocker docker;

    private NovelSDK() {}

    public void attach(PangolinDocker docker, Context context) {
        this.docker = docker;
    }

    /** Null before attach. */
    public Fragment getNovelFragment() {
        // A blank Fragment, not the SDK's novel page.
        return docker == null ? null : new Fragment();
    }
}
