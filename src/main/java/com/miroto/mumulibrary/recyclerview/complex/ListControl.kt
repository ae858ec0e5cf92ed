/*
 * Controls paging for one IListFragment. Only fragment and refresh must be implemented. Every
 * other member has a default: getters return 0, false or null, and setters do nothing.
 * setRefreshing and setAutoLoadMore are the only defaults with an effect, and they act on the
 * fragment's refresh and load-more switches.
 */
package com.miroto.mumulibrary.recyclerview.complex

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

interface ListControl {
    /**
     * Defaults to null, so a control gives no id unless it overrides this.
     */
    fun getId(): Any? = null
    val fragment: IListFragment

    fun bindRefresh(refresh: SmartRefreshLayout) {}

    fun setRecycler(recycler: RecyclerView) {}

    fun attachContext(context: Context?) { }

    fun setHeader(header: ClassicsHeader) {    }

    fun setFooter(footer: ClassicsFooter) {    }

    fun loadFirstPage() { }

    fun onLoadFinished() { }

    /**
     * The only abstract method. Every control must define what a refresh does.
     */
    fun refresh()

    fun setStartPage(page: Int) {}

    fun getStartPage(): Int = 0

    fun setPageSize(size: Int) {}

    fun getPageSize(): Int = 0

    fun reset() {}

    fun getPageCount(): Int = 0

    fun setPageCount(count: Int) {}

    fun getTotalCount(): Int = 0

    /**
     * Changes the fragment's UI rather than any state in the control, so isRefreshing still
     * returns false unless it is overridden.
     */
    fun setRefreshing(enable: Boolean) {
        fragment.setRefreshEnable(enable)
    }

    fun setAutoLoadMore(enable: Boolean) {
        fragment.setLoadMoreEnable(enable)
    }

    fun isRefreshing(): Boolean = false
    fun isLoadingMore(): Boolean = false
    fun getRefreshCount(): Int = 0

    fun setRefreshCount(count: Int) {}
}
