/*
 * Shows the user's paged history of lucky wheel rewards in a list with pull-to-refresh and
 * load-more on scroll. initView sets up the list and starts loading page 1; each scroll near the
 * bottom, each refresh and each tap on the empty view calls loadRecords. loadRecords turns each
 * returned log into a display item with a text and a type, then builds the adapter on the first
 * page or appends on later ones. The fields loadFinished, page, items and hasNext carry the paging
 * state between these calls.
 */
package com.miroto.appshare.fragment.luckywheel

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miroto.appshare.R
import com.miroto.appshare.data.LuckyWheelRecordItemRsp
import com.miroto.appshare.data.enums.LuckyWheelItemType
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.recyclerview.old.LuckyWheelRecordAdapter
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.createCallback
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.utillibrary.widget.RecyclerSpace
import com.miroto.utillibrary.widget.TopToolBar
import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheelRewardLog
import kotlinx.android.synthetic.main.fragment_my_game_record.*

class LuckyWheelRecordFragment : BaseFragment() {

    // Set false when a request starts and true only after a successful response, so the scroll
    // listener won't start another page load while one is pending.
    private var loadFinished = false
    private var adapter: LuckyWheelRecordAdapter? = null
    // Null means the next response is treated as a first page: the list is rebuilt and a new
    // adapter is created; otherwise rows are appended.
    private var items: ArrayList<LuckyWheelRecordItemRsp>? = null
    // Next page number to request; it only advances after a successful response and is reset to 1
    // by refresh.
    private var page = 1
    private var hasNext: Boolean = true

    companion object {
        /**
         * The is_activity flag is read by setupToolBar to decide whether a back button is shown.
         */
        fun newInstance(isActivity: Boolean = false): LuckyWheelRecordFragment {
            val args = Bundle()
            args.putBoolean("is_activity", isActivity)
            val fragment = LuckyWheelRecordFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_game_record
    }

    override fun initView(view: View) {
        setupToolBar()
        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recycler_list.layoutManager = linearLayoutManager
        recycler_list.addItemDecoration(RecyclerSpace(dpToPx(7.5f)))
        recycler_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Stops paging once the server reports no further page, or while a request is
                // still in flight.
                if (!hasNext || !loadFinished) return
                val last = linearLayoutManager.findLastVisibleItemPosition()
                // Loads ahead when the last visible row is within two of the end, e.g. with 20
                // items it triggers once row index 18 is visible.
                if (last >= adapter!!.itemCount - 2) {
                    loadFinished = false
                    loadRecords()
                }
            }
        })
        swipe_refresh?.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.subject_color))
        swipe_refresh?.setOnRefreshListener { onRefresh() }
        noDataView?.setOnClickListener { onEmptyClick() }
        loadRecords()
    }

    private fun setupToolBar() {
        top_tool_bar.setTitle("刮刮乐记录")
        arguments?.let {
            // With is_activity true the back button is hidden; otherwise back pops this fragment.
            // With no arguments at all, neither happens.
            if (it.getBoolean("is_activity")) {
                top_tool_bar.hideBackButton()
            } else {
                top_tool_bar.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
                    override fun onBackClick(v: View?) {
                        pop()
                    }

                    override fun onRightClick(v: View?) {

                    }

                    override fun onTitleClick(v: View?) {

                    }
                })
            }
        }
    }

    private fun onRefresh() {
        // Clearing items makes the next response replace the list rather than append to it.
        page = 1
        items = null
        loadRecords()
    }

    private fun onEmptyClick() {
        loadRecords()
    }

    private fun loadRecords() {
        loadFinished = false
        // If no successful response has arrived after 10 seconds, the empty view is switched to
        // type 2.
        postDelayed(10_000L) {
            if (!loadFinished) {
                noDataView?.setType(2)
            }
        }
        // Requests 20 records per page for the current page number.
        AdCampApiClientDataManager.luckyWheel2Log(20, page, createCallback<BasePageRsp<LuckyWheelRewardLog>> {
            // On failure page is not advanced and loadFinished stays false.
            if (!it.isSuccess || it.Rows == null) {
                noDataView?.setType(2)
                swipe_refresh?.isRefreshing = false
                return@createCallback
            }
            loadFinished = true
            page++
            swipe_refresh?.isRefreshing = false
            noDataView?.visibility = View.GONE
            // A null HasNext counts as false, ending paging.
            hasNext = it.HasNext == true
            if (items == null) {
                items = ArrayList()
                // The type code picks the text: 0 and 2 show the amount cut to an integer (2.9
                // becomes 2), 1 shows two decimals (1.5 becomes 1.50).
                it.Rows!!.forEach { dayLog ->
                    items!!.add(LuckyWheelRecordItemRsp(dayLog.Id, when(dayLog.Type) {
                            0 -> "幸运抽奖获得金币${dayLog.Amount.toInt()}"
                            1 -> "幸运抽奖获得现金${String.format("%.2f", dayLog.Amount)}元"
                            2 -> "幸运抽奖获得提现券${dayLog.Amount.toInt()}张"
                            else -> "未知类型"
                    }, dayLog.CreatedAt, when(dayLog.Type) {
                        // Unknown type codes fall back to Gold for the item type.
                        0 -> LuckyWheelItemType.Gold
                        1 -> LuckyWheelItemType.Cash
                        2 -> LuckyWheelItemType.WithdrawCard
                        else -> LuckyWheelItemType.Gold
                    }, dayLog.Amount))
                }
                // The adapter is only created when the first page has rows, so an empty first page
                // leaves the adapter null.
                if (items!!.isNotEmpty()) {
                    adapter = LuckyWheelRecordAdapter(items!!)
                    recycler_list.adapter = adapter
                }
                // A non-positive total marks the list as empty via the no-data view.
                if (it.Total <= 0L) {
                    noDataView?.setType(2)
                }
            } else {
                it.Rows!!.forEach { dayLog ->
                    items?.add(LuckyWheelRecordItemRsp(dayLog.Id, when(dayLog.Type) {
                        0 -> "幸运抽奖获得金币${dayLog.Amount.toInt()}"
                        1 -> "幸运抽奖获得现金${String.format("%.2f", dayLog.Amount)}元"
                        2 -> "幸运抽奖获得提现券${dayLog.Amount.toInt()}张"
                        else -> "未知类型"
                    }, dayLog.CreatedAt, when(dayLog.Type) {
                        0 -> LuckyWheelItemType.Gold
                        1 -> LuckyWheelItemType.Cash
                        2 -> LuckyWheelItemType.WithdrawCard
                        else -> LuckyWheelItemType.Gold
                    }, dayLog.Amount))
                }
                // The whole accumulated list is handed back to the adapter, which then redraws
                // every row.
                adapter?.setItems(items)
                adapter?.notifyDataSetChanged()
            }
            // Tells the adapter no further pages will load.
            if (!hasNext) {
                adapter?.setLoadingFinished(true)
            }
        })
    }
}
