/*
 * Bridges Retrofit's Callback interface to the Kotlin lambda given at construction, passing it the
 * parsed BaseRsp<Any> body with its payload left untyped.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TodayShareInvitationUrlCallback internal constructor(private val callback: (BaseRsp<Any>) -> Unit) :
    Callback<BaseRsp<Any>> {
    override fun onResponse(
        call: Call<BaseRsp<Any>>,
        response: Response<BaseRsp<Any>>
    ) {

        // Retrofit leaves body() null for non-2xx responses, so the lambda runs only on success
        // with a body.
        response.body()?.let {
            callback.invoke(it)
        }

    }

    override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {

    }

}
