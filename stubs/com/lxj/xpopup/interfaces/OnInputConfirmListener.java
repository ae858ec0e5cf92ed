// Stand-in for XPopup (com.lxj.xpopup): called on the confirm button of an input popup.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
