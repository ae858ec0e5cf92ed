/*
 * Pages the withdraw list into an IListFragment, one request of pageSize rows per call to
 * loadPage. Responses are delivered on the main thread, bound to the fragment's lifecycle, and
 * either replace the rows or append to them. The page field is advanced before each request and
 * rolled back when the request errors.
 */
package com.miroto.appshare.controller

import android.annotation.SuppressLint
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.grid.item.WithdrawRecordItem
import com.miroto.appshare.grid.item.WithdrawSimpleItem
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.recyclerview.complex.IListFragment
import com.miroto.mumulibrary.recyclerview.complex.ListControl
import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.miroto.mumulibrary.recyclerview.complex.item.ItemWrapper
import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp

class WithdrawListPresenter(override val fragment: IListFragment) : ListControl {
    /**
     * Holds the last page requested. refresh sets it to 0, so the first request asks for page 1.
     */
    private var page = 0
    private val pageSize = 20

    @SuppressLint("CheckResult")
    fun loadPage(loadMore: Boolean) {
        page++
        AdCampApiClientDataManager.getWithdrawList(page, pageSize)
                .observeIO()
                .bindToLifecycle(fragment)
                .iOToMain()
                .subscribe({ rsp -> onWithdrawResponse(loadMore, rsp) }, { e -> onWithdrawError(e) })
    }

    /**
     * Appends the page when loading more, otherwise replaces the list.
     */
    private fun onWithdrawResponse(loadMore: Boolean, rsp: BasePageRsp<Any>?) {
        if (rsp != null && rsp.isSuccess && rsp.Rows != null) {
            val items = wrapItem(rsp.Rows.toList())
            if (loadMore) {
                // A null HasNext counts as no further pages here.
                fragment.onLoadMoreSuccess(items, rsp.HasNext == true)
            } else {
                fragment.onRefreshSuccess(items)
                // A null HasNext leaves more data enabled, because only an explicit false stops
                // paging.
                fragment.setNoMoreData(rsp.HasNext == false)
            }
        } else {
            fragment.onRefreshFailure()
        }
    }

    private fun onWithdrawError(e: Throwable) {
        // Rolling back means the next load asks for the same page again.
        page--
        fragment.onRefreshFailure()
        Log.error(e)
    }

    override fun refresh() {
        page = 0
        loadPage(false)
    }

    override fun loadFirstPage() {
        // Passes true, so the first page goes through onLoadMoreSuccess and page is not reset.
        loadPage(true)

    }

    fun isLoadMoreEnabled(): Boolean {
        return true
    }

    fun <T : Any> wrapItem(data: List<T>): List<ComplexItem> {
        // A level of 0 selects WithdrawRecordItem rows, and any other level selects
        // WithdrawSimpleItem rows.
        return ItemWrapper.wrapAll(data, if (AppFlags.level == 0) WithdrawRecordItem() else WithdrawSimpleItem())
    }

}
