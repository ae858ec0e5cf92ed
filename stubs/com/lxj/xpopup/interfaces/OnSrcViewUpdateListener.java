// Stand-in for XPopup (com.lxj.xpopup): called on the image viewer moving to another image.
package com.lxj.xpopup.interfaces;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(com.lxj.xpopup.core.BasePopupView popupView, int position);
}
