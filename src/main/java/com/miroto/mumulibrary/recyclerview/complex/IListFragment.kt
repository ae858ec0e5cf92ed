/*
 * Describes the view side of a paged list: its RecyclerView, adapter, optional header and footer
 * views, and refresh and load-more switches. A ListControl drives it through these methods. It
 * calls the success or failure callbacks after a refresh or page load, and setNoData when there is
 * nothing to show.
 */
package com.miroto.mumulibrary.recyclerview.complex

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.miroto.mumulibrary.base.IView
import com.miroto.mumulibrary.recyclerview.complex.adapter.CommonAdapter
import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import me.yokeyword.fragmentation.ISupportFragment

interface IListFragment : IView, ISupportFragment {

    fun getRecycler(): RecyclerView

    fun getAdapter(): CommonAdapter

    fun getAppendingHeaderView(): View?

    fun getAppendingFooterView(): View?

    fun isLoadMoreEnabled(): Boolean = true

    fun setRefreshEnable(enable: Boolean)

    fun setLoadMoreEnable(enable: Boolean)

    /**
     * Default does nothing. Implementations that show an end-of-list state override it.
     */
    fun setNoMoreData(noMoreData: Boolean) {

    }

    fun onRefreshSuccess(data: List<ComplexItem>)

    fun onRefreshFailure(msg: CharSequence? = null)

    /**
     * hasMore tells the view whether further pages may follow. isAddUnique defaults to false.
     */
    fun onLoadMoreSuccess(data: List<ComplexItem>, hasMore: Boolean, isAddUnique: Boolean = false)

    /**
     * hasMore is passed even on failure, so the view can decide whether loading more stays
     * possible.
     */
    fun onLoadMoreFailure(msg: CharSequence?, hasMore: Boolean)

    fun setNoData()

}
