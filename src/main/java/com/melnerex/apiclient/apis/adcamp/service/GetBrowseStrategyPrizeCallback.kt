/*
 * Turns the Retrofit result of the browse-strategy prize request into one call of the given
 * function, which receives the whole BaseRsp wrapper rather than just its payload.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetBrowseStrategyPrizeRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetBrowseStrategyPrizeCallback(private val callback: (BaseRsp<GetBrowseStrategyPrizeRsp>) -> Unit):Callback<BaseRsp<GetBrowseStrategyPrizeRsp>> {
    override fun onResponse(
        call: Call<BaseRsp<GetBrowseStrategyPrizeRsp>>,
        response: Response<BaseRsp<GetBrowseStrategyPrizeRsp>>
    ) {
        // The function runs only for a 2xx response with a decoded body; an error status leaves
        // body() null and nothing is called.
        response.body()?.let { callback(it) }
    }

    override fun onFailure(call: Call<BaseRsp<GetBrowseStrategyPrizeRsp>>, t: Throwable) {
    }
}
