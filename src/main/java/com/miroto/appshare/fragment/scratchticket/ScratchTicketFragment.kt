/*
 * Shows a paged list of scratch tickets, requesting 20 rows at a time and adding later pages as
 * the user scrolls near the end. It reloads from page one on pull-to-refresh, on a tap on the
 * empty view, when the view is created, and on becoming visible while the stored update time is 0.
 * loadPage drives the flow: it clears canLoadMore and requests the current page. On success it
 * advances page, updates hasNext, and either builds the adapter or appends rows. Tapping a ticket
 * may go through a reward ad before openDetail, which saves a digest of the current list so the ad
 * check can compare against it later. The detail and record screens open as activities or as
 * stacked fragments, depending on the is_activity argument.
 */
package com.miroto.appshare.fragment.scratchticket

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miroto.appshare.R
import com.miroto.appshare.activity.scratchticket.ScratchTicketDetailActivity
import com.miroto.appshare.activity.scratchticket.ScratchTicketRecordActivity
import com.miroto.appshare.controller.AdEntryConfig
import com.miroto.appshare.controller.AdRewardController
import com.miroto.appshare.data.enums.MaskPosition
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.recyclerview.old.OnItemClickListener
import com.miroto.appshare.recyclerview.old.ScratchTicketAdapter
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.createCallback
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.mumulibrary.extentions.toSafeString
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.utillibrary.download.Encoder
import com.miroto.utillibrary.widget.RecyclerSpace
import com.miroto.utillibrary.widget.TopToolBar
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketItemRsp
import kotlinx.android.synthetic.main.fragment_scratch_ticket.*
import kotlinx.android.synthetic.main.fragment_scratch_ticket.view.*

class ScratchTicketFragment : BaseFragment() {

    companion object {
        /**
         * The arguments are read back in initToolBar. is_first_fragment is only consulted when
         * is_activity is false.
         */
        fun newInstance(isFirstFragment: Boolean = false, isActivity: Boolean = false) = ScratchTicketFragment().apply {
            arguments = Bundle().apply {
                putBoolean("is_first_fragment",isFirstFragment)
                putBoolean("is_activity",isActivity)
            }
        }
    }

    private var isFirstFragment = false
    private var isActivity = false

    // Cleared when a request starts and set only by a successful response, so the scroll listener
    // starts at most one page request at a time. It stays false after a failed response until a
    // reset reload succeeds.
    private var canLoadMore = false //避免加载第二页时，重复加载第一页

    private var adapter: ScratchTicketAdapter? = null
    private var ticketList: ArrayList<ScratchTicketItemRsp>? = null
    // The next page to request, counted from 1. resetAndLoad puts it back to 1, and each
    // successful response advances it by one.
    private var page = 1
    private var hasNext = true

    // Persisted digest of the list as it was when a detail was last opened. It is compared with
    // the current digest to decide whether the reward ad check applies.
    private var dataMd5 by SharedPreferenceProperty({ "SCRATCH_TICKET_DATA_MD5" }, String::class.java, "")
    // Persisted timestamp. onSupportVisible only triggers a reload while it reads 0.
    private var updateTime by SharedPreferenceProperty({ "SCRATCH_UPDATE_DATA" }, Long::class.javaObjectType, 0L)

    private fun loadPage() {
        canLoadMore = false
        // Fallback after 10 seconds: if no successful response has arrived by then, the no-data
        // view switches to type 2, the same state used for a failed response.
        postDelayed(10000L) {
            if (!canLoadMore) {
                noDataView?.setType(2)
            }
        }
        AdCampApiClientDataManager.getScratchTicketList(20, page, createCallback { data ->
            if (data.isSuccess && data.Rows != null) {
                canLoadMore = true

                page++

                swipe_refresh?.isRefreshing = false
                noDataView?.visibility = View.GONE

                hasNext = data.HasNext == true

                // A null list means this is the first page after a reset, so a new adapter is
                // built. Otherwise the rows are appended to the existing list and the adapter is
                // refreshed in place.
                if (ticketList == null) {
                    ticketList = ArrayList()
                    for (ticket in data.Rows!!) {
                        ticketList!!.add(ticket)
                    }
                    //判断ticketList是否为空
                    if (ticketList!!.isNotEmpty()) {
                        // When the first page has no rows, no adapter is attached, and whether the
                        // no-data view shows depends on Total below.
                        adapter = ScratchTicketAdapter(ticketList!!)
                        recycler_list.adapter = adapter
                        adapter!!.itemClickListener = (object : OnItemClickListener {
                            override fun onItemClick(v: View, position: Int) {
                                // Checks run in this order: a ticket with 0 remaining plays only
                                // shows a toast, an incentive-video ticket may need an ad, and any
                                // other ticket opens directly. The position indexes ticketList,
                                // the same list the adapter holds.
                                if (ticketList!![position].RemainingTimes == 0) {
                                    ToastUtils.showText("此刮刮卡次数已用完")
                                    return
                                } else if(ticketList!![position].IsPlayIncentiveVideo) {
                                    //如果是看激励视频才能玩的,看是否已有广告，需要看广告
                                    if (dataMd5 != getDataMd5() && AdEntryConfig.shouldShowEntryAd(MaskPosition.ScratchTicketDisorderlyIntoAd)) {
                                        // The ad is offered only when the list digest differs from
                                        // the one saved at the last detail open and the entry
                                        // config allows an ad at this mask position. The detail
                                        // opens from the callback whatever its result.
                                        AdRewardController.showRewardTips("看完一个广告视频后继续刮奖", "刮刮乐奖励") { success, cause ->
                                            openDetail(ticketList!![position].Id.toLong())
                                        }
                                    } else {
                                        //没广告或不需要广告直接进行
                                        openDetail(ticketList!![position].Id.toLong())
                                    }
                                }else {
                                    //否则直接进入
                                    openDetail(ticketList!![position].Id.toLong())
                                }
                            }
                        })
                    }
                    // A Total of 0 or below marks an empty result set and shows the no-data view.
                    if (data.Total <= 0) {
                        noDataView?.setType(2)
                    }
                } else {
                    for (ticket in data.Rows!!) {
                        ticketList?.add(ticket)
                    }
                    // The adapter gets the same list instance after the new rows are appended,
                    // then redraws every item.
                    adapter?.setItems(ticketList)
                    adapter?.notifyDataSetChanged()
                }
                // When the server reports no further pages, the adapter is told loading has
                // finished. hasNext being false also stops the scroll listener from requesting
                // more.
                if (!hasNext) {
                    adapter?.setLoadingFinished(true)
                }
            } else {
                noDataView?.setType(2)
                swipe_refresh?.isRefreshing = false
            }
        })
    }

    // 当前列表数据的摘要，列表为空时返回空串
    @JvmName("getDataMd51")
    private fun getDataMd5(): String {
        // Returns an empty string when no list is loaded, for example right after resetAndLoad.
        // Otherwise it encodes the list's string form with Encoder.
        val data = ticketList ?: return ""
        return Encoder.encode(data.toSafeString())
    }

    private fun openDetail(id: Long) {
        // The digest is saved before navigating, so opening another ticket from an unchanged list
        // skips the ad check.
        saveDataMd5()
        if (isActivity) {
            ActivityStackManager.startActivity<ScratchTicketDetailActivity>(
                "id" to id
            )
        } else {
            startAnotherTopFragment(
                ScratchTicketDetailFragment.newInstance(id)
            )
        }
    }


    private fun openRecord() {
        if (isActivity) {
            ActivityStackManager.startActivity<ScratchTicketRecordActivity>()
        } else {
            startAnotherTopFragment(
                ScratchTicketRecordFragment.newInstance()
            )
        }
    }

    private fun initToolBar(view: View) {
        // Without arguments, both flags keep their false defaults and the toolbar stays as laid
        // out.
        arguments?.let {
            isActivity = it.getBoolean("is_activity")
            if (isActivity) {
                top_tool_bar.visibility = View.GONE
            } else {
                isFirstFragment = it.getBoolean("is_first_fragment")
                // A first fragment hides the back button. Other stacked fragments get an empty
                // title and a back button that pops this fragment.
                if (isFirstFragment) {
                    view.top_tool_bar.hideBackButton()
                } else {
                    top_tool_bar.title = ""
                    top_tool_bar.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
                        override fun onTitleClick(v: View?) {}
                        override fun onBackClick(v: View?) {
                            pop()
                        }
                        override fun onRightClick(v: View?) {}
                    })
                }
            }
        }
    }

    private fun resetAndLoad() {
        page = 1
        // Clearing the list makes the next successful response take the first-page branch and
        // rebuild the adapter.
        ticketList = null
        loadPage()
    }

    private fun saveDataMd5() {
        dataMd5 = getDataMd5()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_scratch_ticket
    }

    override fun initView(view: View) {
        initToolBar(view)
        btn_scratch_ticket_log.apply {
            setOnClickDebounced {
                openRecord()
            }
        }
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recycler_list.layoutManager = layoutManager
        recycler_list.addItemDecoration(RecyclerSpace(dpToPx(5f)))
        recycler_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (hasNext&&canLoadMore) {
                    val lastItemPosition = layoutManager.findLastVisibleItemPosition()
                    // For example, with 20 items loaded, a last visible position of 18 or later
                    // starts loading the next page.
                    if (lastItemPosition >= adapter!!.itemCount - 2) {
                        //避免加载两页
                        canLoadMore = false
                        loadPage()
                    }
                }
            }
        })
        swipe_refresh?.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.subject_color
            )
        )
        swipe_refresh?.setOnRefreshListener {
            resetAndLoad()
        }
        noDataView?.setOnClickListener {
            resetAndLoad()
        }
        // The initial load runs once the list, refresh and empty-view listeners are all set up.
        resetAndLoad()
    }

    //缓存刷新
    override fun onSupportVisible() {
        super.onSupportVisible()
        // The time is set before reloading, so this branch only runs while the stored value is
        // still 0.
        if (updateTime == 0L) {
            updateTime = System.currentTimeMillis()
            resetAndLoad()
        }
    }
}
