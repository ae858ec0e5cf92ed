/*
 * Adapts a Kotlin function to Retrofit's asynchronous Callback so that a reply to the
 * insert-record request is handed to it once enqueue completes.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InsertIntervalIncentiveVideoRecordCallback internal constructor(private val callback: (BaseRsp<Any>) -> Unit): Callback<BaseRsp<Any>> {
    override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
        // A reply without a parsed body leaves body() null, and let then skips the function
        // entirely.
        response.body()?.let(callback)
    }
    override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {}
}
