/*
 * Hosts the withdrawal record screen. It closes itself at once when no user is logged in.
 * Otherwise it titles the toolbar, makes its left button pop the screen, and loads
 * WithdrawRecordListFragment into the container that holds the list.
 */
package com.miroto.appshare.fragment.withdraw

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.miroto.appshare.R
import com.miroto.appshare.controller.AppFlags
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.utillibrary.widget.TopToolBar

class WithdrawRecordFragment : BaseFragment() {

    companion object {
        fun newInstance(): WithdrawRecordFragment {
            val args = Bundle()
            val fragment = WithdrawRecordFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_withdraw_record
    }

    override fun initView(view: View) {
        // The login check comes before any view lookup, and the early return keeps the list
        // fragment from being loaded for a logged-out user.
        if (!AdCampApiClientDataManager.isLogin()) {
            pop()
            return
        }

        // The !! assertions require the layout to contain these ids, since a missing view throws
        // NullPointerException.
        this.view?.findViewById<TopToolBar>(R.id.top_tool_bar)!!.setTitle("提现记录")
        this.view?.findViewById<TopToolBar>(R.id.top_tool_bar)!!.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onTitleClick(view: View?) {

            }

            override fun onLeftClick(view: View?) {
                pop()
            }

            override fun onRightClick(view: View?) {

            }
        })

        // Only level 1 gets the light gray container background, while other levels keep the
        // layout's default.
        if (AppFlags.level == 1) {
            this.view?.findViewById<FrameLayout>(R.id.fl_withdraw_record_container)!!.setBackgroundColor(Color.parseColor("#F6F6F6"))
        }

        loadRootFragment(R.id.fl_withdraw_record_container, WithdrawRecordListFragment.newInstance())
    }
}
