// Stand-in for XPopup (com.lxj.xpopup): the settings a builder gives a popup.
package com.lxj.xpopup.core;

import android.view.View;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public View atView;
    public int offsetY;
    public boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean autoOpenSoftInput;
    public XPopupCallback callback;
}
