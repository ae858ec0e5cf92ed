/*
 * Passes the open system notice response, with untyped Any data, to a lambda only when Retrofit
 * parses a body. Error statuses and transport failures invoke nothing.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OpenSystemNoticeCallback(
    private val callback: (BaseRsp<Any>) -> Unit
) : Callback<BaseRsp<Any>> {

    override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
        response.body()?.let {
            callback(it)
        }
    }

    /**
     * Nothing is called here, so a failure looks the same as a request that never returned.
     */
    override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
    }
}
