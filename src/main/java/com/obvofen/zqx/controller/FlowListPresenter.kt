/*
 * Pages through a user's flow records and feeds them to a list fragment. The category picks which
 * of two AdCampApiClientDataManager paged queries is called. The shared page counter picks the
 * page. Each response row is wrapped as a BalanceRecordItem. refresh resets the counter, while
 * loadFirstPage and load-more calls keep counting up from its current value. Results reach the
 * main thread only while the fragment's lifecycle allows.
 */
package com.obvofen.zqx.controller

import android.annotation.SuppressLint
import com.obvofen.zqx.listitem.BalanceRecordItem
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.extentions.log
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.recyclerview.complex.IListFragment
import com.miroto.mumulibrary.recyclerview.complex.ListControl
import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.miroto.mumulibrary.recyclerview.complex.item.ItemWrapper
import io.reactivex.Observable

class FlowListPresenter(private val category:String?, override val fragment: IListFragment) : ListControl {

    /**
     * Number of the last page requested; 0 means no page has been requested since the last
     * refresh.
     */
    private var page = 0
    private val pageSize = 20

    override fun refresh() {
        // Reset so the increment inside loadData asks for page 1; a following load-more then asks
        // for page 2.
        page = 0
        loadData(false)
    }

    override fun loadFirstPage() {
        loadData(true)
    }

    override fun isLoadingMore(): Boolean = true

    @SuppressLint("CheckResult")
    fun loadData(loadMore: Boolean) {
        // The counter is advanced inside flatMap, so it changes only when the chain is subscribed,
        // just before the request is built.
        Observable.just(category)
            .flatMap {
                // "1" loads the amount flow records, anything else the gold coin flow records
                if(it == "1"){
                    page++
                    AdCampApiClientDataManager.getUserFlowAmountListObservable(page, pageSize)
                }else{
                    page++
                    AdCampApiClientDataManager.getUserGoldCoinFlowAmountListObservable(page, pageSize)
                }
            }
            .observeIO()
            .bindToLifecycle(fragment)
            .iOToMain()
            .subscribe({ rsp ->
                if (rsp.isSuccess && rsp.Rows != null) {
                    val data = rsp.Rows!!.toList().convertToItems()
                    if (loadMore) {
                        // More paging stays enabled only when HasNext is exactly true; a null
                        // HasNext counts as the last page.
                        fragment.onLoadMoreSuccess(data, rsp.HasNext == true)
                    } else {
                        fragment.onRefreshSuccess(data)
                        fragment.setNoMoreData(rsp.HasNext != true)
                    }

                } else {
                    fragment.onRefreshFailure()
                }
            }, {
                // Undo the increment so the next attempt requests the same page again.
                page--
                fragment.onRefreshFailure()
                it.log()
            })
    }

    fun <T : Any> List<T>.convertToItems(): List<ComplexItem> {
        return ItemWrapper.wrapAll(this, BalanceRecordItem())
    }
}
