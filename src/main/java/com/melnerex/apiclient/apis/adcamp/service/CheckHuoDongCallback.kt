/*
 * Bridges an asynchronous Retrofit call whose payload is CheckHuoDongRsp to a Kotlin lambda,
 * passing each parsed BaseRsp body to the caller.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckHuoDongRsp

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckHuoDongCallback (private val callback: (BaseRsp<CheckHuoDongRsp>) -> Unit) : Callback<BaseRsp<CheckHuoDongRsp>> {
    override fun onResponse(call: Call<BaseRsp<CheckHuoDongRsp>>, response: Response<BaseRsp<CheckHuoDongRsp>>) {
        // Retrofit's body() is null for non-2xx or empty responses, so the lambda only sees
        // successfully parsed bodies.
        response.body()?.let {
            callback(it)
        }
    }

    override fun onFailure(call: Call<BaseRsp<CheckHuoDongRsp>>, t: Throwable) {

    }
}
