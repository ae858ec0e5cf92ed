/*
 * Builds a horizontal bar in code from a back icon, a close text, a weighted title and a right
 * menu icon, and forwards their clicks to one OnTopBarClickListener. The listener's methods all
 * have empty defaults, so a caller overrides only the clicks it needs. enableActivityMode installs
 * a listener that finishes the hosting Activity on back, replacing any listener set before.
 */
package com.miroto.utillibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title bar: back and close on the left, the title in the middle, a menu icon on the right.
 */
public class TopToolBar extends LinearLayout {

    /**
     * The back icon fires onBackClick and then onLeftClick. The right icon fires onRightClick and
     * then onMenuClick.
     */
    public interface OnTopBarClickListener {
        default void onBackClick(View v) {
        }

        default void onLeftClick(View v) {
        }

        default void onCloseClick(View v) {
        }

        default void onTitleClick(View v) {
        }

        default void onRightClick(View v) {
        }

        default void onMenuClick(View view) {
        }
    }

    /**
     * Public so callers can change the right icon or its visibility directly; its clicks still go
     * to the listener.
     */
    public final ImageView mRightIv;
    private final ImageView backIv;
    private final TextView closeTv;
    private final TextView titleTv;
    private OnTopBarClickListener listener;

    public TopToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // 44 dp converted to pixels for the current display, used as the side of both square
        // icons.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        backIv = new ImageView(context);
        backIv.setImageResource(android.R.drawable.ic_media_previous);
        addView(backIv, new LayoutParams(size, size));
        closeTv = new TextView(context);
        closeTv.setText("关闭");
        addView(closeTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        titleTv = new TextView(context);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setTextColor(Color.BLACK);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // Width 0 with weight 1 gives the title whatever width the icons and the close text leave.
        addView(titleTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mRightIv = new ImageView(context);
        mRightIv.setImageResource(android.R.drawable.ic_menu_more);
        addView(mRightIv, new LayoutParams(size, size));
        backIv.setOnClickListener(v -> {
            // With no listener set, clicks do nothing.
            if (listener == null) return;
            listener.onBackClick(v);
            listener.onLeftClick(v);
        });
        closeTv.setOnClickListener(v -> {
            if (listener != null) listener.onCloseClick(v);
        });
        titleTv.setOnClickListener(v -> {
            if (listener != null) listener.onTitleClick(v);
        });
        mRightIv.setOnClickListener(v -> {
            if (listener == null) return;
            listener.onRightClick(v);
            listener.onMenuClick(v);
        });
    }

    public CharSequence getTitle() {
        return titleTv.getText();
    }

    public void setTitle(CharSequence title) {
        titleTv.setText(title);
    }

    public void setOnTopBarClickListener(OnTopBarClickListener listener) {
        this.listener = listener;
    }

    public void hideBackButton() {
        // GONE frees the icon's space, so the close text and the title move left.
        backIv.setVisibility(GONE);
    }

    /** Pads the bar's top by the status bar's height, for a page drawn under the status bar. */
    public void applyStatusBar() {
        // Only the top padding is replaced, so calling this twice does not add the height twice.
        setPadding(getPaddingLeft(), com.miroto.mumulibrary.extentions.ExtensionsKtKt.getStatusBarHeight(), getPaddingRight(), getPaddingBottom());
    }

    /**
     * Back closes the activity holding the bar.
     */
    public void enableActivityMode() {
        // A later setOnTopBarClickListener call replaces this listener and its back behaviour.
        setOnTopBarClickListener(new OnTopBarClickListener() {
            @Override
            public void onBackClick(View v) {
                Context context = getContext();
                // The view's context may be a wrapper around the activity, such as a themed
                // context. Base contexts are unwrapped until an Activity or a non-wrapper is
                // reached; if no Activity is found, nothing happens.
                while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (context instanceof Activity) ((Activity) context).finish();
            }
        });
    }
}
