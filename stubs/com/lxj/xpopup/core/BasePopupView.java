// Stand-in for XPopup (com.lxj.xpopup): a popup laid over the content of its activity.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private boolean created;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) dismiss();
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, when the popup's content first exists. */
    protected void onCreate() {
    }

    /** Called after a dismiss when the popup was built to be destroyed on dismiss. */
    protected void onDestroy() {
    }

    protected int getMaxHeight() {
        return 0;
    }

    /** Where the content sits in the popup: centred unless a subclass says otherwise. */
    protected FrameLayout.LayoutParams contentParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) return this;
        Activity activity = activity(getContext());
        if (activity == null) return this;
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                content.setClickable(true);
                addView(content, contentParams());
            }
            if (popupInfo.callback != null) popupInfo.callback.onCreated(this);
            onCreate();
        }
        if (popupInfo.callback != null) popupInfo.callback.beforeShow(this);
        setBackgroundColor(popupInfo.hasShadowBg ? 0x80000000 : 0);
        ViewGroup root = activity.findViewById(android.R.id.content);
        // Added to the activity content at once with no animation, unlike XPopup, which animates
        // popups in and out.
        root.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();
        showing = true;
        if (popupInfo.callback != null) popupInfo.callback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        if (popupInfo.callback != null) popupInfo.callback.beforeDismiss(this);
        ((ViewGroup) getParent()).removeView(this);
        showing = false;
        if (popupInfo.callback != null) popupInfo.callback.onDismiss(this);
        if (popupInfo.isDestroyOnDismiss) onDestroy();
    }

    public void toggle() {
        if (showing) dismiss(); else show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
        if (popupInfo.callback != null && popupInfo.callback.onBackPressed(this)) return true;
        if (popupInfo.dismissOnBackPressed) dismiss();
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = getMaxHeight();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; max > 0 && i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getMeasuredHeight() > max) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY));
            }
        }
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
