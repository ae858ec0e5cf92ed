// Stand-in for the ByteDance content (DP) SDK's settings of the vertical-video (draw) widget.
package com.bytedance.sdk.dp;

import android.view.View;

public final class DPWidgetDrawParams {
    IDPDrawListener listener;

    private DPWidgetDrawParams() {}

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    /**
     * Both settings below are dropped; the close listener is never called.
     */
    public DPWidgetDrawParams titleTopMargin(int margin) { return this; }

    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) { return this; }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        this.listener = listener;
        return this;
    }
}
