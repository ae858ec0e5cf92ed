/*
 * Hands the lucky-wheel-3 prize-info result from Retrofit to a Kotlin function, calling it once
 * with the decoded BaseRsp when the request succeeds with a body.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetLuckyWheel3PrizeInfoRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 活动3获取奖励列表
 */
class GetLuckyWheel3PrizeInfoCallback(private val callback: (BaseRsp<GetLuckyWheel3PrizeInfoRsp>) -> Unit):Callback<BaseRsp<GetLuckyWheel3PrizeInfoRsp>> {
    override fun onResponse(
        call: Call<BaseRsp<GetLuckyWheel3PrizeInfoRsp>>,
        response: Response<BaseRsp<GetLuckyWheel3PrizeInfoRsp>>
    ) {
        // body() stays null for an error status or an empty body, and then callback is not run.
        response.body()?.let { callback(it) }
        
    }

    override fun onFailure(call: Call<BaseRsp<GetLuckyWheel3PrizeInfoRsp>>, t: Throwable) {
        
    }
}
