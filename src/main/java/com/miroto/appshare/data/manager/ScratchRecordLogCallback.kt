/*
 * Passes the paged scratch-ticket reward log straight to the callback without checking success, so
 * callers must inspect the page themselves.
 */
package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketRewardLog

internal class ScratchRecordLogCallback(private val callback: (BasePageRsp<ScratchTicketRewardLog>) -> Unit) :
    (BasePageRsp<ScratchTicketRewardLog>) -> Unit {
    override fun invoke(it: BasePageRsp<ScratchTicketRewardLog>) {
        callback(it)
    }
}
