/*
 * Builds one TextView per title with zero width and weight 1, so the row splits evenly, and sends
 * taps to onTabClick, which either reports a reselect or moves the selection and reports it.
 * setCurrentTab only records the index and restyles the children; it never calls the listener.
 * setTabData keeps the previous selection, clamped to the new last tab.
 */
package com.melnerex.mytab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.melnerex.mytab.listener.OnTabSelectListener;

/**
 * A row of tabs of equal width; the current one is bold and coloured.
 */
public class SegmentTabLayout extends LinearLayout {
    private OnTabSelectListener listener;
    private int currentTab;

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(16, 16, 16, 16);
            tab.setText(titles[i]);
            tab.setOnClickListener(v -> onTabClick(position));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // With tab 4 selected and three new titles the index becomes 2; with no titles it becomes
        // 0.
        setCurrentTab(Math.min(currentTab, Math.max(titles.length - 1, 0)));
    }

    /**
     * Package-private so SlidingTabLayout can extend it; a tap on the current tab changes no
     * styling.
     */
    void onTabClick(int position) {
        if (position == currentTab) {
            if (listener != null) listener.onTabReselect(position);
            return;
        }
        setCurrentTab(position);
        if (listener != null) listener.onTabSelect(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        // Styles by looping over children, so an index past the end just leaves every tab
        // unselected.
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? Color.rgb(255, 87, 34) : Color.DKGRAY);
            tab.getPaint().setFakeBoldText(selected);
            tab.invalidate();
        }
    }
}
