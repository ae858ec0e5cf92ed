// Stand-in for the ByteDance content (DP) SDK entry: init reports success, widgets are plain fragments.
package com.bytedance.sdk.dp;

import android.content.Context;
import androidx.fragment.app.Fragment;

public final class DPSdk {
    private DPSdk() {}

    public static void init(Context context, String configName, DPSdkConfig config) {
        if (config.initListener != null) config.initListener.onInitComplete(true);
    }

    public static IDPWidgetFactory factory() {
        return new IDPWidgetFactory();
    }

    public static final class IDPWidgetFactory {
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            return plainWidget();
        }

        public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
            return plainWidget();
        }

        private static IDPWidget plainWidget() {
            Fragment fragment = new Fragment();
            return new IDPWidget() {
                @Override
                public Fragment getFragment() {
                    return fragment;
                }

                @Override
                public void refresh() {}
            };
        }
    }
}
