/*
 * Hands each scratch ticket open response directly to the wrapped callback, whether or not it
 * succeeded, without inspecting it.
 */
package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.OpenScratchTicketRsp

internal class OpenScratchTicketCallback(private val callback: (BaseRsp<OpenScratchTicketRsp>) -> Unit) : (BaseRsp<OpenScratchTicketRsp>) -> Unit {
    override fun invoke(it: BaseRsp<OpenScratchTicketRsp>) {
        callback(it)
    }
}
