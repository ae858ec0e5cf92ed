/*
 * Wraps the app market comment check in a Retrofit Callback that passes only a non-null response
 * body to a Kotlin lambda.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckAppAppMarketCommentRsp

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckAppAppMarketCommentCallback(val callback:(rsp:BaseRsp<CheckAppAppMarketCommentRsp>)->Unit) : Callback<BaseRsp<CheckAppAppMarketCommentRsp>> {
    override fun onResponse(
        call: Call<BaseRsp<CheckAppAppMarketCommentRsp>>,
        response: Response<BaseRsp<CheckAppAppMarketCommentRsp>>
    ) {
        // Retrofit also calls onResponse for non-2xx statuses, where body() is null, so those
        // replies skip the lambda without any signal.
        response.body()?.let {
            callback(it)
        }

    }

    override fun onFailure(call: Call<BaseRsp<CheckAppAppMarketCommentRsp>>, t: Throwable) {
        // Failures are ignored; the callback only runs when a body arrives.
    }

}
