/*
 * Bridges Retrofit's Callback interface to the Kotlin lambda given at construction, passing it the
 * parsed BaseRsp<SignInRsp> body.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.SignInRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RestartSignInCallback internal constructor(private val callback: (BaseRsp<SignInRsp>) -> Unit) :
    Callback<BaseRsp<SignInRsp>> {
    override fun onResponse(
        call: Call<BaseRsp<SignInRsp>>,
        response: Response<BaseRsp<SignInRsp>>
    ) {

        // Retrofit leaves body() null for non-2xx responses, so the lambda runs only for
        // successful responses that carry a body.
        response.body()?.let {
            callback.invoke(it)
        }

    }

    override fun onFailure(call: Call<BaseRsp<SignInRsp>>, t: Throwable) {

    }

}
