/*
 * Connects the apprentice rank-list request to a caller's function, passing on the whole BaseRsp
 * from Retrofit's onResponse once the call finishes.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetMyApprenticeRankListRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 徒弟排行榜callback
 */
class GetMyApprenticeRankListCallback(private val callback: (BaseRsp<GetMyApprenticeRankListRsp>) -> Unit):Callback<BaseRsp<GetMyApprenticeRankListRsp>> {
    override fun onResponse(
        call: Call<BaseRsp<GetMyApprenticeRankListRsp>>,
        response: Response<BaseRsp<GetMyApprenticeRankListRsp>>
    ) {
        // ?.let runs the function only when body() holds a decoded value, which Retrofit gives
        // just for a 2xx status.
        response.body()?.let { callback.invoke(it) }
    }

    override fun onFailure(call: Call<BaseRsp<GetMyApprenticeRankListRsp>>, t: Throwable) {
        
    }
}
