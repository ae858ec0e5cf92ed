/*
 * Bridges an asynchronous Retrofit call whose payload is CheckUserWithdrawInfoRsp to a Kotlin
 * lambda, passing each parsed BaseRsp body to the caller.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckUserWithdrawInfoRsp

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckUserWithdrawInfoCallback (private val callback: (BaseRsp<CheckUserWithdrawInfoRsp>) -> Unit) : Callback<BaseRsp<CheckUserWithdrawInfoRsp>> {
    override fun onResponse(call: Call<BaseRsp<CheckUserWithdrawInfoRsp>>, response: Response<BaseRsp<CheckUserWithdrawInfoRsp>>) {
        // Retrofit's body() is null for non-2xx or empty responses, so the lambda runs only with a
        // parsed body and is never called with null.
        response.body()?.let {
            callback(it)
        }
    }

    override fun onFailure(call: Call<BaseRsp<CheckUserWithdrawInfoRsp>>, t: Throwable) {

    }
}
