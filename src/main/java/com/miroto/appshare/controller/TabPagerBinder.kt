/*
 * Wires a tabbed ViewPager in a fixed order: it attaches the adapter, registers both listeners,
 * links the tab layout to the pager, then fills the adapter and jumps to the starting page. The
 * pagerReady flag lets the tab layout be refreshed only after it has been linked to the pager.
 */
package com.miroto.appshare.controller

import androidx.viewpager.widget.ViewPager
import com.miroto.mumulibrary.viewpager.FragmentAdapter
import com.melnerex.mytab.SlidingTabLayout
import com.melnerex.mytab.listener.OnTabSelectListener

class TabPagerBinder<T>(
    private val slidingTabLayout: SlidingTabLayout,
    private val viewPager: ViewPager,
    private val viewPagerAdapter: FragmentAdapter<T>,
    private val pagerItemData: List<T>,
    private val setCurrentItem: Int,
    private val tabListener: OnTabSelectListener,
    private val viewPagerListener: ViewPager.OnPageChangeListener
) {

    private var pagerReady = false

    /**
     * Order matters: the tab layout is linked before the data is refreshed, so the refresh also
     * redraws the tabs; the listeners are attached before the initial jump, so they can observe
     * it.
     */
    fun setUp() {
        attachAdapter()
        attachListeners()
        bindViewPager()
        selectInitialPage()
    }

    private fun attachAdapter() {
        viewPager.adapter = viewPagerAdapter
    }

    private fun attachListeners() {
        slidingTabLayout.setOnTabSelectListener(tabListener)
        viewPager.addOnPageChangeListener(viewPagerListener)
    }

    private fun bindViewPager() {
        slidingTabLayout.setViewPager(viewPager)
        pagerReady = true
    }

    private fun selectInitialPage() {
        refreshPages()
        selectPage(setCurrentItem)
    }

    private fun refreshPages() {
        viewPagerAdapter.items = pagerItemData
        viewPagerAdapter.notifyDataSetChanged()
        if (pagerReady) {
            slidingTabLayout.notifyDataSetChanged()
        }
    }

    private fun selectPage(index: Int) {
        // Passing false jumps straight to the page with no scroll animation.
        viewPager.setCurrentItem(index, false)
    }
}
