/*
 * Adapts a Retrofit Callback to a plain Kotlin lambda, which gets the parsed
 * BaseRsp<ReceiveBrowserRewardRsp> from an asynchronous call.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.ReceiveBrowserRewardRsp

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReceiveBrowserRewardCallback(private val callback: (BaseRsp<ReceiveBrowserRewardRsp>) -> Unit) : Callback<BaseRsp<ReceiveBrowserRewardRsp>> {
    override fun onResponse(call: Call<BaseRsp<ReceiveBrowserRewardRsp>>, response: Response<BaseRsp<ReceiveBrowserRewardRsp>>) {
        // body() is null for non-2xx statuses, so those replies never reach the lambda.
        val res = response.body()
        if(res!=null){
            callback(res)
        }
    }

    /**
     * Network or conversion errors end here, and the lambda is not called for them.
     */
    override fun onFailure(call: Call<BaseRsp<ReceiveBrowserRewardRsp>>, t: Throwable) {
    }
}
