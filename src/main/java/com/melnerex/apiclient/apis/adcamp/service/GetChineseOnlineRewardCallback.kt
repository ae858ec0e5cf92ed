/*
 * Passes the Chinese online reward result to a Kotlin function on both outcomes: the decoded
 * BaseRsp on success and a failedRsp() value when the request cannot complete.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetChineseOnlineRewardRsp
import com.melnerex.apiclient.apis.adcamp.models.failedRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetChineseOnlineRewardCallback(private val callback: (BaseRsp<GetChineseOnlineRewardRsp>) -> Unit):Callback<BaseRsp<GetChineseOnlineRewardRsp>> {
    override fun onResponse(
        call: Call<BaseRsp<GetChineseOnlineRewardRsp>>,
        response: Response<BaseRsp<GetChineseOnlineRewardRsp>>
    ) {
        // An HTTP error status still lands here rather than in onFailure, with body() null, so
        // that case skips the function.
        response.body()?.let { callback(it) }
    }

    /**
     * A failed request gives the callback the offline answer.
     */
    override fun onFailure(call: Call<BaseRsp<GetChineseOnlineRewardRsp>>, t: Throwable) {
        // t is dropped; the caller sees the failure only as a BaseRsp value of the same type as on
        // success.
        callback(failedRsp())
    }
}
