// Stand-in for XPopup (com.lxj.xpopup): a popup whose content hangs below the builder's view.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams contentParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        if (popupInfo.atView != null) {
            int[] at = new int[2];
            popupInfo.atView.getLocationInWindow(at);
            // Always below atView, unlike XPopup, whose attach popup goes above when there is no
            // room below.
            params.topMargin = at[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
        }
        return params;
    }
}
