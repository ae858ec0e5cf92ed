/*
 * Bridges Retrofit's two-method Callback to one lambda for paged lucky wheel reward logs, so each
 * call invokes the lambda at most once.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheelRewardLog
import com.melnerex.apiclient.apis.adcamp.models.failedPageRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Passes on a parsed body, or the offline answer for a failed call.
 */
class LuckyWheel2LogCallback(
    private val callback: (BasePageRsp<LuckyWheelRewardLog>) -> Unit
) : Callback<BasePageRsp<LuckyWheelRewardLog>> {

    override fun onResponse(
        call: Call<BasePageRsp<LuckyWheelRewardLog>>,
        response: Response<BasePageRsp<LuckyWheelRewardLog>>
    ) {
        // body() is null for non-2xx statuses, so those responses end here without invoking the
        // lambda.
        response.body()?.let {
            callback(it)
        }
    }

    override fun onFailure(call: Call<BasePageRsp<LuckyWheelRewardLog>>, t: Throwable) {
        // The throwable is dropped, so callers only ever see the failedPageRsp() value and not the
        // cause.
        callback(failedPageRsp())
    }
}
