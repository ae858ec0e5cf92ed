/*
 * Shows a popup that lists withdrawal rules in a vertical RecyclerView filled by
 * WithdrawConditionAdapter. The adapter and the popup share one CountDownCenter. onCreate first
 * indents the container by the given left padding, then binds the countdown center to the list,
 * then attaches the adapter. onDestroy releases the countdown center before the view is torn down.
 */
package com.miroto.appshare.popup

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.PositionPopupView
import com.miroto.appshare.R
import com.miroto.appshare.recyclerview.adapter.WithdrawConditionAdapter
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.recyclerview.countdown.CountDownCenter
import com.miroto.mumulibrary.recyclerview.countdown.CountDownCenterImpl
import com.miroto.utillibrary.widget.RecyclerSpace
import com.melnerex.apiclient.apis.adcamp.models.ActivityWithdrawalRuleRsp

@SuppressLint("ViewConstructor")
class WithdrawConditionPopup(context: Context, private val paddingLeft: Int, fragment: BaseFragment, private val ruleList: List<ActivityWithdrawalRuleRsp>) : PositionPopupView(
    context
) {

    private val itemSpace = RecyclerSpace(12)
    /**
     * This is lazy, so it is created in onCreate. If onCreate never ran, the first access in
     * onDestroy would create it only to release it.
     */
    private val countDownCenter: CountDownCenter by lazy { CountDownCenterImpl(1000, false) }
    /**
     * The adapter is built on first access in setupRecycler, after the countdown center has been
     * bound. It receives this popup, the fragment, the rules and the shared countdown center.
     */
    private val adapter by lazy {
        WithdrawConditionAdapter(this, fragment, ruleList, countDownCenter)
    }

    private fun setupRecycler() {
        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        manager.isSmoothScrollbarEnabled = true
        findViewById<RecyclerView>(R.id.recycler_withdraw_condition).layoutManager = manager
        findViewById<RecyclerView>(R.id.recycler_withdraw_condition).addItemDecoration(itemSpace)
        // With nested scrolling turned off, the list's scroll gestures are not passed to scrolling
        // parents.
        findViewById<RecyclerView>(R.id.recycler_withdraw_condition).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.recycler_withdraw_condition).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recycler_withdraw_condition).adapter = adapter
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_withdraw_condition
    }

    override fun onDestroy() {
        // The countdown is released before super.onDestroy so it stops while the list still
        // exists.
        countDownCenter.release()
        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()
        // Only the left inset is set; the top, right and bottom padding become zero, replacing any
        // padding from the layout.
        findViewById<LinearLayout>(R.id.ll_container).setPadding(paddingLeft, 0, 0, 0)
        countDownCenter.bind(findViewById<RecyclerView>(R.id.recycler_withdraw_condition))
        setupRecycler()
    }
}
