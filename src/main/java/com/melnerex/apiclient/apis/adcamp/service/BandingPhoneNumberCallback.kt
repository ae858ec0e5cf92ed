/*
 * Bridges an asynchronous Retrofit call to a Kotlin lambda by passing each parsed BaseRsp<Any>
 * body to the caller's function.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BandingPhoneNumberCallback (private val callback: (BaseRsp<Any>) -> Unit) : Callback<BaseRsp<Any>> {
    override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
        // Retrofit's body() is null for non-2xx or empty responses, so in those cases the lambda
        // is never called.
        response.body()?.let {
            callback(it)
        }
    }

    override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {

    }
}
