/*
 * Adapts a Retrofit Callback to one lambda that takes a BaseRsp.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.failedRsp

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WatchVideoToGetLuckWheel3ChanceCallback (
    private val callback: (BaseRsp<Any>) -> Unit
) : Callback<BaseRsp<Any>> {

    override fun onResponse(
        call: Call<BaseRsp<Any>>,
        response: Response<BaseRsp<Any>>
    ) {
        // A null body, as on non-2xx codes, leaves the lambda uncalled.
        response.body()?.let {
            callback(it)
        }
    }

    override fun onFailure(
        call: Call<BaseRsp<Any>>,
        t: Throwable
    ) {
        // Transport or decoding errors still reach the lambda, as failedRsp().
        callback(failedRsp())
    }
}
