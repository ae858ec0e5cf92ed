/*
 * Shows a paged list of scratch-ticket reward logs that it fetches from
 * AdCampApiClientDataManager.scratchRecordLog, 20 rows per request. initView sets up the list,
 * pull-to-refresh and the empty-state view, then issues the first request. Later pages are
 * requested from the scroll listener once the previous response has set loaded. The shared fields
 * page, records, hasNext and loaded tie these paths together: a null records marks a fresh first
 * page that builds a new adapter, while a non-null list is appended to and redrawn. A 10-second
 * timer shows the empty view if no successful response has arrived by then.
 */
package com.miroto.appshare.fragment.scratchticket

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.miroto.appshare.R
import com.miroto.appshare.data.LuckyWheelRecordItemRsp
import com.miroto.appshare.data.enums.LuckyWheelItemType
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.recyclerview.old.LuckyWheelRecordAdapter
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.createCallback
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.utillibrary.widget.NoDataView
import com.miroto.utillibrary.widget.RecyclerSpace
import com.miroto.utillibrary.widget.TopToolBar

class ScratchTicketRecordFragment : BaseFragment() {

    companion object{

        /**
         * The isActivity flag is stored under "is_activity". initToolBar reads it to choose
         * between an activity-mode toolbar and a back button that pops the fragment.
         */
        fun newInstance(isActivity: Boolean = false) : ScratchTicketRecordFragment{
            val args = Bundle()
            args.putBoolean("is_activity",isActivity)
            val fragment = ScratchTicketRecordFragment()
            fragment.arguments = args
            return fragment
        }

    }


    /**
     * False while a request is outstanding. It gates the scroll listener so that one page load is
     * triggered at a time, and the timeout checks it to decide whether to show the empty view.
     */
    private var loaded: Boolean = false

    private var adapter: LuckyWheelRecordAdapter? = null

    /**
     * Null means no page has been received since start or refresh, so the next success builds a
     * new list and adapter instead of appending.
     */
    private var records: ArrayList<LuckyWheelRecordItemRsp>? = null

    /**
     * 1-based page number sent with the next request. It is incremented on each successful
     * response and reset to 1 by refreshFromStart.
     */
    private var page = 1

    /**
     * Copied from HasNext on each successful response. False stops further scroll-triggered loads.
     */
    private var hasNext = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_game_record
    }

    override fun initView(view: View) {
        initToolBar()
        val manager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recycler_list).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.recycler_list).addItemDecoration(RecyclerSpace(dpToPx(7.5f)))
        requireView().findViewById<RecyclerView>(R.id.recycler_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (hasNext && loaded) {
                    val lastVisiblePosition = manager.findLastVisibleItemPosition()
                    // Loads the next page once the last visible row is within two of the end. For
                    // example, with 20 items it fires when position 18 becomes visible.
                    if (lastVisiblePosition >= adapter!!.itemCount - 2) {
                        // Clearing loaded before the request keeps repeated scroll events from
                        // firing duplicate requests.
                        loaded = false
                        requestRecords()
                    }
                }

            }

        })

        this.view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.setColorSchemeColors(ContextCompat.getColor(requireContext(),R.color.subject_color))
        this.view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.setOnRefreshListener {
            refreshFromStart()
        }
        this.view?.findViewById<NoDataView>(R.id.noDataView)?.setOnClickListener {
            retryLoad(it)
        }
        requestRecords()
    }

    private fun initToolBar(){
        // With no arguments the toolbar is left as the layout defines it.
        if(arguments!=null){
            val isActivity = requireArguments().getBoolean("is_activity")
            if(isActivity){
                requireView().findViewById<TopToolBar>(R.id.top_tool_bar).setTitle("刮刮乐记录")
                requireView().findViewById<TopToolBar>(R.id.top_tool_bar).enableActivityMode()
            }else{
                requireView().findViewById<TopToolBar>(R.id.top_tool_bar).setTitle("刮刮乐记录")
                requireView().findViewById<TopToolBar>(R.id.top_tool_bar).setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener{
                    override fun onBackClick(view: View?) {
                        pop()
                    }

                    override fun onLeftClick(view: View?) {
                    }

                    override fun onRightClick(view: View?) {
                    }

                })
            }
        }

    }

    /**
     * Resetting page and records makes the next success rebuild the list from the first page.
     */
    private fun refreshFromStart() {
        page = 1
        records = null
        requestRecords()
    }

    private fun retryLoad(view: View) {
        requestRecords()
    }


    private fun requestRecords() {
        loaded = false
        // Show the empty/error state if nothing has loaded after 10 seconds
        postDelayed(10000){
            if(!loaded){
                view?.findViewById<NoDataView>(R.id.noDataView)?.setType(2)
            }
        }
        AdCampApiClientDataManager.scratchRecordLog(20,page, createCallback {
            // A failed call or missing Rows goes to the else branch, which shows empty view type 2
            // and stops the refresh spinner. Because page is left unchanged, a retry asks for the
            // same page again.
            if (it.isSuccess && it.Rows!=null) {
                loaded = true
                page++
                view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.isRefreshing = false
                view?.findViewById<NoDataView>(R.id.noDataView)?.visibility = View.GONE
                // A null HasNext counts as no more pages.
                hasNext = it.HasNext == true
                if (records == null) {
                    records = ArrayList()
                    it.Rows!!.forEach { log->
                        // Zero-amount rewards are left out of the first page
                        if (log.Amount != 0.0) {
                            // Types 0, 1 and 2 get gold, cash and withdrawal-card labels. Cash is
                            // printed with two decimals, so 1.5 becomes "1.50", while the others
                            // are truncated with toInt, so 3.9 shows 3. Any other type gets a
                            // fallback label and the Gold item type.
                            records!!.add(LuckyWheelRecordItemRsp(log.Id,when(log.Type){
                                0->"刮刮乐获得金币"+log.Amount.toInt()
                                1->"刮刮乐获得现金"+"%.2f".format(log.Amount)+"元"
                                2->"刮刮乐获得提现券"+log.Amount.toInt()+"张"
                                else->"未知类型"
                            },log.CreatedAt,when(log.Type){
                                1->LuckyWheelItemType.Cash
                                2->LuckyWheelItemType.WithdrawCard
                                else-> LuckyWheelItemType.Gold
                            },log.Amount))
                        }
                    }
                    // The adapter is created and attached only when at least one nonzero row
                    // remains.
                    if(records!!.isNotEmpty()){
                        adapter = LuckyWheelRecordAdapter(records!!)
                        requireView().findViewById<RecyclerView>(R.id.recycler_list).adapter = adapter
                    }
                    // A Total of zero or less shows empty view type 2 even though the request
                    // succeeded.
                    if(it.Total<=0){
                        view?.findViewById<NoDataView>(R.id.noDataView)?.setType(2)
                    }
                } else {
                    it.Rows!!.forEach { log->
                        records?.add(LuckyWheelRecordItemRsp(log.Id,when(log.Type){
                            0->"刮刮乐获得金币"+log.Amount.toInt()
                            1->"刮刮乐获得现金"+"%.2f".format(log.Amount)+"元"
                            2->"刮刮乐获得提现券"+log.Amount.toInt()+"张"
                            else->"未知类型"
                        },log.CreatedAt,when(log.Type){
                            1-> LuckyWheelItemType.Cash
                            2-> LuckyWheelItemType.WithdrawCard
                            else-> LuckyWheelItemType.Gold
                        },log.Amount))
                    }
                    // Later pages append every row, zero amounts included, then redraw the whole
                    // list.
                    adapter?.setItems(records)
                    adapter?.notifyDataSetChanged()
                }
                // Once the server reports no further page, the adapter is told loading is
                // finished.
                if (!hasNext) {
                    adapter?.setLoadingFinished(true)
                }
            } else {
                view?.findViewById<NoDataView>(R.id.noDataView)?.setType(2)
                view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.isRefreshing = false
            }
        })
    }

}
