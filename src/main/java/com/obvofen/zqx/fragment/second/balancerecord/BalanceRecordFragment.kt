/*
 * Shows a two-page balance record screen, with a tab strip above a ViewPager, and only for a
 * logged-in user. initView checks login first and leaves through pop() if there is none. Otherwise
 * it wires the toolbar back button, sets the two tab titles and attaches an adapter with two
 * BalanceRecordType entries. It then links tabs and pages so that each follows the other. Titles
 * and record types are listed in the same order, so tab n matches page n.
 */
package com.obvofen.zqx.fragment.second.balancerecord

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.obvofen.fastfunny.R
import com.obvofen.zqx.adapter.BalanceRecordViewPagerAdapter
import com.miroto.appshare.data.BalanceRecordType
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.utillibrary.widget.TopToolBar
import com.melnerex.mytab.listener.OnTabSelectListener
import kotlinx.android.synthetic.main.fragment_balance_record.*

class BalanceRecordFragment : BaseFragment() {
    companion object {
        /**
         * 参数初始化
         * @return BalanceRecordFragment
         */
        fun newInstance(): BalanceRecordFragment {
            val args = Bundle();
            val fragment = BalanceRecordFragment();
            fragment.arguments = args;
            return fragment;
        }
    }


    override fun initView(view:View){

        // Returning here skips all the setup below, so a logged-out user never gets a wired
        // toolbar, tabs or pager.
        if (!AdCampApiClientDataManager.isLogin()) {
            pop();
            return;
        }

        top_tool_bar.setTitle("收支记录");
        top_tool_bar.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onTitleClick(view: View?) {

            }

            override fun onBackClick(view: View?) {
                pop();
            }

            override fun onMenuClick(view: View?) {
            }
        })

        var mTabEntities = arrayOf("现金记录", "金币记录")
        st_tab.setTabData(mTabEntities);

        st_tab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Passing false jumps straight to the page with no smooth scroll.
                view_pager.setCurrentItem(position, false)
            }

            override fun onTabReselect(position: Int) {
            }
        })

        var adapter :BalanceRecordViewPagerAdapter = BalanceRecordViewPagerAdapter(childFragmentManager)
        // The ids "1" and "2" are listed in the same order as the tab titles, so position 0 on
        // both the tabs and the pager means the first entry.
        adapter.addRecordTypes(arrayListOf(BalanceRecordType("1","现金记录"),BalanceRecordType("2","金币记录")))
        view_pager.adapter = adapter

        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps the tab strip in step when the user swipes between pages instead of
                // tapping a tab.
                st_tab.setCurrentTab(position)
            }

        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_balance_record;

    }

    override fun onDestroyView() {
        super.onDestroyView();
    }
}
