/*
 * Rebuilds the tabs from the adapter's page titles and keeps tab and page in step both ways. Page
 * changes restyle the tab through the base setCurrentTab, which leaves the pager alone, so a page
 * change never sets the page again; tab taps and this class's setCurrentTab move the pager.
 */
package com.melnerex.mytab;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tabs named by the page titles of a view pager, following and moving its pages.
 */
public class SlidingTabLayout extends SegmentTabLayout {
    private ViewPager viewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Calls the base version directly so the override below does not set the page that
                // just fired this event.
                SlidingTabLayout.super.setCurrentTab(position);
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        // With no pager or adapter the array is empty, and setTabData removes every tab.
        String[] titles = new String[adapter == null ? 0 : adapter.getCount()];
        for (int i = 0; i < titles.length; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null title becomes an empty tab label.
            titles[i] = title == null ? "" : title.toString();
        }
        setTabData(titles);
        // setTabData's own setCurrentTab call reaches the override here, which also sets the pager
        // item; this line then styles the tab to match the item the pager now reports.
        if (viewPager != null) super.setCurrentTab(viewPager.getCurrentItem());
    }

    @Override
    public void setCurrentTab(int currentTab) {
        // Tabs moved from code switch pages without animation.
        setCurrentTab(currentTab, false);
    }

    public void setCurrentTab(int currentTab, boolean smoothScroll) {
        super.setCurrentTab(currentTab);
        if (viewPager != null) viewPager.setCurrentItem(currentTab, smoothScroll);
    }

    @Override
    void onTabClick(int position) {
        super.onTabClick(position);
        // Also runs on a reselect, where the base returns before touching the tab.
        if (viewPager != null) viewPager.setCurrentItem(position, false);
    }
}
