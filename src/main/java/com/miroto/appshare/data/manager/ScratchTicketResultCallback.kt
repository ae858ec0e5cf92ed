/*
 * Passes every scratch ticket result response straight to the wrapped callback, so the caller must
 * check isSuccess and handle a nullable busParam.
 */
package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.ForeknowScratchTicketResultRsp

internal class ScratchTicketResultCallback(private val callback: (BaseRsp<ForeknowScratchTicketResultRsp>) -> Unit) : (BaseRsp<ForeknowScratchTicketResultRsp>) -> Unit {
    override fun invoke(it: BaseRsp<ForeknowScratchTicketResultRsp>) {
        callback(it)
    }
}
