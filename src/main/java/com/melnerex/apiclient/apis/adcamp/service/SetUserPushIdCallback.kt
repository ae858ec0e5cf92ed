/*
 * Forwards the untyped base response of an enqueued Retrofit request to a Kotlin lambda.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SetUserPushIdCallback(private val callback: (BaseRsp<Any>) -> Unit) : Callback<BaseRsp<Any>> {

    override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
        // Only a non-null body is forwarded; an unsuccessful status produces a null body and the
        // lambda is never called.
        response.body()?.let {
            callback(it)
        }
    }

    override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
        // Failures are ignored.
    }
}
