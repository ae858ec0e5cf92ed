/*
 * Bridges an asynchronous Retrofit call whose payload is CheckAreaEnableRsp to a Kotlin lambda,
 * passing each parsed BaseRsp body to the caller.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckAreaEnableRsp

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckAreaEnableCallback (private val callback: (BaseRsp<CheckAreaEnableRsp>) -> Unit) : Callback<BaseRsp<CheckAreaEnableRsp>> {
    override fun onResponse(call: Call<BaseRsp<CheckAreaEnableRsp>>, response: Response<BaseRsp<CheckAreaEnableRsp>>) {
        // Retrofit's body() is null for non-2xx or empty responses, so the lambda only sees
        // successfully parsed bodies.
        response.body()?.let {
            callback(it)
        }
    }

    override fun onFailure(call: Call<BaseRsp<CheckAreaEnableRsp>>, t: Throwable) {

    }
}
