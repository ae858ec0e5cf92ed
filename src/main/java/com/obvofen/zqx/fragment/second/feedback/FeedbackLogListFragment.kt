/*
 * Shows the user's feedback history as a paged list with pull-to-refresh, loading on scroll and a
 * retry view. Every load path goes through loadFeedbackPage, which requests 20 rows at pageIndex:
 * first open, refresh, scrolling near the end, and a tap on noDataView. The scroll listener, the
 * refresh listener and the response callback all share pageIndex, isRequestIdle, hasNextPage and
 * feedbackList. These fields decide whether a response starts a new list or extends the current
 * one.
 */
package com.obvofen.zqx.fragment.second.feedback

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obvofen.zqx.adapter.SuggestionAdapter
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.createCallback
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.extentions.runBlockOnMainThread
import com.miroto.utillibrary.widget.TopToolBar
import com.melnerex.apiclient.apis.adcamp.models.FeelBackListRsp
import kotlinx.android.synthetic.main.fragment_feedback_log_list.*

class FeedbackLogListFragment : BaseFragment() {

    companion object {

        fun newInstance(): FeedbackLogListFragment {
            val args = Bundle();
            val fragment = FeedbackLogListFragment();
            fragment.arguments = args;
            return fragment;
        }
    }

    // Next page to request. It starts at 1, rises by one after each successful response, and goes
    // back to 1 on refresh.
    private var pageIndex = 1;
    // False while a request is in flight and after a failed one. Only a successful response sets
    // it to true, which lets scroll loading run again and keeps the 10-second check quiet.
    private var isRequestIdle = false;
    private var hasNextPage = true;
    private var adapter: SuggestionAdapter? = null;
    // Null means the next successful response builds a fresh list and adapter; refresh sets it
    // back to null.
    private var feedbackList: ArrayList<FeelBackListRsp>? = null;


    public override fun initView(view: View) {
        initTopBar();
        val layoutManager: LinearLayoutManager = LinearLayoutManager(this.requireContext(), RecyclerView.VERTICAL, false);
        recyclerView.layoutManager = layoutManager;
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                if (hasNextPage && isRequestIdle) {
                    //屏幕中最后一个可见子项的position
                    val lastVisibleItemPosition: Int = layoutManager.findLastVisibleItemPosition();
                    // With 20 items loaded, the next page loads once position 18 is visible. The
                    // flag is cleared first so that later scroll events do not start a second
                    // request.
                    if (lastVisibleItemPosition >= adapter!!.itemCount - 2) {
                        isRequestIdle = false;
                        loadFeedbackPage();
                    }
                }
            }
        })

        swiprefres?.setColorSchemeColors(ContextCompat.getColor(requireContext(), com.obvofen.fastfunny.R.color.subject_color));
        swiprefres?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Resetting both fields makes the next response replace the list from page 1
                // instead of appending to it.
                pageIndex = 1;
                feedbackList = null;
                loadFeedbackPage();
            }
        })
        noDataView?.setOnClickListener {
            // Retries at the current pageIndex, which only moves forward on success.
            loadFeedbackPage();
        }
        loadFeedbackPage();
    }

    private fun initTopBar() {
        top_tool_bar.setTitle("反馈记录");
        top_tool_bar.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onTitleClick(view: View?) {
            }

            override fun onBackClick(view: View?) {
                pop();
            }

            override fun onMenuClick(view: View?) {
            }
        })
    }

    private fun loadFeedbackPage() {
        isRequestIdle = false;
        // Show the error state if no successful response arrived within 10 seconds
        postDelayed(10000L) {
            if (!isRequestIdle) {
                runBlockOnMainThread {
                    noDataView?.setType(1);
                }
            }
        };

        AdCampApiClientDataManager.getSuggestionList(pageIndex, 20, createCallback {
            if (it.isSuccess && it.Rows != null) {
                isRequestIdle = true;
                pageIndex++;
                swiprefres?.isRefreshing = false;
                noDataView?.visibility = View.GONE;
                // Any value other than HasNext == true, null included, stops further paging.
                hasNextPage = it.HasNext == true;

                if (feedbackList == null) {
                    feedbackList = ArrayList<FeelBackListRsp>();
                    for (rsp in it.Rows!!) {
                        feedbackList!!.add(rsp);
                    }
                    // An empty first page builds no new SuggestionAdapter, so adapter keeps its
                    // previous value.
                    if (!feedbackList.isNullOrEmpty()) {
                        adapter = SuggestionAdapter(feedbackList!!);
                    }

                    recyclerView.adapter = adapter;

                    // A Total of zero or less selects type 3 on noDataView.
                    if (it.Total <= 0) {
                        noDataView?.setType(3);
                    }
                } else {
                    for (rsp in it.Rows!!) {
                        feedbackList!!.add(rsp);
                    }
                    // New pages are applied by handing over the whole list and redrawing every
                    // item.
                    adapter?.setFeedbacks(feedbackList);
                    adapter?.notifyDataSetChanged();
                }

                if (!hasNextPage) {
                    // Reached on the first response whose HasNext is not true, to tell the adapter
                    // that loading is over.
                    adapter?.setLoadingFinished(true);
                }
            } else {
                // A failed response, or one with null Rows, leaves isRequestIdle false and
                // pageIndex unchanged. Scrolling then loads nothing more until a retry succeeds.
                swiprefres?.isRefreshing = false;
                noDataView?.setType(1);
            }
        })
    }


    override fun getLayoutId(): Int {
        return com.obvofen.fastfunny.R.layout.fragment_feedback_log_list;
    }

    override fun onDestroyView() {
        super.onDestroyView();
    }

}
