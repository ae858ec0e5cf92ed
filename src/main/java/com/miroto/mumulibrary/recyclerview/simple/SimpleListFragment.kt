/*
 * Sets up a vertical list with paging on scroll and pull-to-refresh once the fragment's view
 * exists. Subclasses report paging state through isLoadEnabled and hasMoreData and do the work in
 * loadMore, onRefresh2 and setLoading. setupList runs from onViewCreated and needs a RecyclerView
 * with id recycler_list in the layout.
 */
package com.miroto.mumulibrary.recyclerview.simple

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.miroto.mumulibrary.R
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.recyclerview.adapter.SimpleBaseAdapter

abstract class SimpleListFragment : BaseFragment() {
    var layoutManager: LinearLayoutManager? = null
        private set
    var adapter: SimpleBaseAdapter? = null
        private set

    abstract fun isLoadEnabled(): Boolean
    abstract fun hasMoreData(): Boolean
    abstract fun loadMore()
    abstract fun onRefresh2()

    abstract fun setLoading(b: Boolean)
    private fun setupList() {
        // The scroll listener reads this stored instance, so it must be the one attached to the
        // list.
        layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL, false
        )

        requireView().findViewById<RecyclerView>(R.id.recycler_list).run {
            // The qualified this is needed because inside run, the bare name layoutManager is the
            // RecyclerView's own property.
            layoutManager = this@SimpleListFragment.layoutManager
        }

        requireView().findViewById<RecyclerView>(R.id.recycler_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Loads the next page once the last visible item is near the end of the list
                if (isLoadEnabled()) {
                    if (hasMoreData()) {
                        // This is non-null because setupList assigns it before the listener is
                        // added.
                        val lastVisibleItem = layoutManager!!.findLastVisibleItemPosition()
                        val listAdapter = recyclerView.adapter ?: return
                        // With 20 items the threshold is 18, so a load starts once position 18 or
                        // 19 is the last one visible.
                        if (lastVisibleItem >= listAdapter.itemCount - 2) {
                            setLoading(false)
                            loadMore()
                        }
                    }
                }
            }


        })

        // The safe call means a layout without swipe_refresh simply gets no refresh handling.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)?.setOnRefreshListener {
            onRefresh2()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
