/*
 * Turns a novice red-envelope response into a call to success, and treats an already-claimed error
 * as success with no payload.
 */
package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.ReceiveNoviceUserRedEnvelopeRsp

internal class ReceiveNoviceUserRedEnvelopeCallback(private val success: (ReceiveNoviceUserRedEnvelopeRsp?) -> Unit) :
    (BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>) -> Unit {
    override fun invoke(it: BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>) {
        if (it.isSuccess)
            success(it.busParam!!)
        else
            if (it.msg == "新手红包不能重复领取") {
                success(null)
            }
    }
}
