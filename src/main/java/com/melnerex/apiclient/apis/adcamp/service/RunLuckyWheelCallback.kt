/*
 * Adapts a lambda to Retrofit's Callback for lucky wheel spin results, passing on each parsed
 * body.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.RunLuckyWheelRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RunLuckyWheelCallback(private val callback: (BaseRsp<RunLuckyWheelRsp>) -> Unit) : Callback<BaseRsp<RunLuckyWheelRsp>> {
    override fun onResponse(call: Call<BaseRsp<RunLuckyWheelRsp>>, response: Response<BaseRsp<RunLuckyWheelRsp>>) {
        // Non-2xx or empty responses yield a null body and skip the lambda; onFailure below does
        // nothing, so a failed request never reaches it either.
        response.body()?.let(callback)
    }

    override fun onFailure(call: Call<BaseRsp<RunLuckyWheelRsp>>, t: Throwable) {
    }

}
