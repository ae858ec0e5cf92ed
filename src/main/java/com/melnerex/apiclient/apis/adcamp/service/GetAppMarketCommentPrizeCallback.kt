/*
 * Passes the comment-prize body from a Retrofit response to the supplied function; the function is
 * never called for a non-2xx reply, whose body is null, nor for a failed request.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetCommentPrizeRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetAppMarketCommentPrizeCallback(private val callback: (result: BaseRsp<GetCommentPrizeRsp>) -> Unit)
    : Callback<BaseRsp<GetCommentPrizeRsp>> {

    override fun onResponse(
        call: Call<BaseRsp<GetCommentPrizeRsp>>,
        response: Response<BaseRsp<GetCommentPrizeRsp>>
    ) {
        response.body()?.let {
            callback.invoke(it)
        }
    }

    override fun onFailure(call: Call<BaseRsp<GetCommentPrizeRsp>>, t: Throwable) {
        // 请求失败时不回调
    }

}
