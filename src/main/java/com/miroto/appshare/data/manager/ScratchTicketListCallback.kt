/*
 * Forwards each paged scratch ticket list response unchanged to the wrapped callback, leaving
 * success checks and paging to the caller.
 */
package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketItemRsp

internal class ScratchTicketListCallback(private val callback: (BasePageRsp<ScratchTicketItemRsp>) -> Unit) : (BasePageRsp<ScratchTicketItemRsp>) -> Unit {
    override fun invoke(it: BasePageRsp<ScratchTicketItemRsp>) {
        callback(it)
    }
}
