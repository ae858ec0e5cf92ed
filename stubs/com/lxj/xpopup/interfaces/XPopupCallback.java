// Stand-in for XPopup (com.lxj.xpopup): the stages of a popup's life, as the popup passes them.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onCreated(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    /** True when the callback took the back press. */
    boolean onBackPressed(BasePopupView popupView);

    /**
     * No stub popup ever calls this or onDrag, unlike XPopup, which reports keyboard changes here.
     */
    void onKeyBoardStateChanged(BasePopupView popupView, int height);

    void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft);
}
