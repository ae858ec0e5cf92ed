/*
 * Adapts a lambda to Retrofit's Callback for an untyped payload; the lambda runs only when a body
 * was parsed, so failed requests and bodyless responses never reach it.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReceiveNewbieTaskRewardCallback(private val callback: (BaseRsp<Any>) -> Unit) : Callback<BaseRsp<Any>> {
    override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
        response.body()?.let(callback)
    }

    override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
    }

}
