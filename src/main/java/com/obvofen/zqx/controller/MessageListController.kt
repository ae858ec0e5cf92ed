/*
 * Loads paged system messages, ten per request, and hands them to the fragment as wrapped list
 * items. refresh and loadFirstPage share the page counter, which loadMessages increments before
 * each request. A successful response that has rows is delivered as a refresh or a load-more,
 * depending on the flag. Any other response, and any error, is reported as a refresh failure.
 */
package com.obvofen.zqx.controller

import android.annotation.SuppressLint
import com.obvofen.zqx.listitem.MessageItem
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.logError
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.recyclerview.complex.IListFragment
import com.miroto.mumulibrary.recyclerview.complex.ListControl
import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.miroto.mumulibrary.recyclerview.complex.item.ItemWrapper
import com.melnerex.apiclient.apis.adcamp.enums.MessageClassification

class MessageListController(override val fragment: IListFragment) : ListControl {

    override fun isLoadingMore(): Boolean = true

    private var page = 0

    override fun refresh() {
        // Reset to 0 so that the pre-increment in loadMessages asks for page 1.
        page = 0
        loadMessages(false)
    }

    override fun loadFirstPage() {
        loadMessages(true)
    }

    @SuppressLint("CheckResult")
    fun loadMessages(isLoadMore: Boolean) {
        // The page advances before the request is sent, so a failed call still uses up its number;
        // after refresh page is 1, so the next loadFirstPage asks for page 2.
        AdCampApiClientDataManager.getMessage(MessageClassification.SysMessage, ++page, 10)
            .observeIO()
            .bindToLifecycle(fragment)
            .iOToMain()
            .subscribe({ rsp ->
                if (rsp.isSuccess && rsp.Rows != null) {
                    val list = toListItems(rsp.Rows!!.toList())
                    if (isLoadMore) {
                        // HasNext is nullable, and only an explicit true keeps load-more enabled.
                        fragment.onLoadMoreSuccess(list, rsp.HasNext == true)
                    } else {
                        fragment.onRefreshSuccess(list)
                        // A null HasNext counts as no more data here.
                        fragment.setNoMoreData(rsp.HasNext != true)
                    }
                } else {
                    // This also runs on the load-more path when the response is unsuccessful or
                    // Rows is null.
                    fragment.onRefreshFailure()
                }
            }, {
                fragment.onRefreshFailure()
                it.logError()
            })
    }

    fun <T : Any> toListItems(data: List<T>): List<ComplexItem> {
        // Every element is wrapped with the same MessageItem instance.
        return ItemWrapper.wrapAll(data, MessageItem())
    }
}
