/*
 * Adapts a lambda to Retrofit's Callback for lucky wheel 2 results, so it receives an answer both
 * for parsed bodies and for transport or conversion failures.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2Rsp
import com.melnerex.apiclient.apis.adcamp.models.failedRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RunLuckyWheel2Callback(private val callback: (BaseRsp<LuckyWheel2Rsp>) -> Unit) : Callback<BaseRsp<LuckyWheel2Rsp>> {
    override fun onResponse(call: Call<BaseRsp<LuckyWheel2Rsp>>, response: Response<BaseRsp<LuckyWheel2Rsp>>) {
        // Retrofit gives a null body for non-2xx replies, and that case calls nothing; only
        // onFailure substitutes failedRsp().
        response.body()?.let(callback)
    }

    /**
     * Network or conversion errors give the callback the offline answer.
     */
    override fun onFailure(call: Call<BaseRsp<LuckyWheel2Rsp>>, t: Throwable) {
        callback(failedRsp())
    }

}
