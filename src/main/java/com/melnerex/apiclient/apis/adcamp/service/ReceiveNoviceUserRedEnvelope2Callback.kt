/*
 * Passes the parsed novice red envelope response to a Kotlin lambda when the Retrofit call
 * enqueued with this callback completes.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.ReceiveNoviceUserRedEnvelopeRsp

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReceiveNoviceUserRedEnvelope2Callback(private val callback: (BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>) -> Unit)
    : Callback<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>> {
    override fun onResponse(
        call: Call<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>>,
        response: Response<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>>
    ) {
        // body() is null for an unsuccessful status or an empty body; in that case the lambda
        // never runs, so the caller hears nothing at all.
        response.body()?.let {
            callback(it)
        }
    }

    override fun onFailure(call: Call<BaseRsp<ReceiveNoviceUserRedEnvelopeRsp>>, t: Throwable) {
        // Failures are ignored.
    }
}
