/*
 * Bridges the game prize horserace-lamp request to a Kotlin function: Retrofit calls onResponse
 * after the enqueued call finishes, and the decoded BaseRsp is handed on unchanged.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetPrizeHorseraceLampsRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetGamePrizeHorseraceLampsCallback(private val callback: (BaseRsp<GetPrizeHorseraceLampsRsp>) -> Unit):Callback<BaseRsp<GetPrizeHorseraceLampsRsp>> {
    override fun onResponse(
        call: Call<BaseRsp<GetPrizeHorseraceLampsRsp>>,
        response: Response<BaseRsp<GetPrizeHorseraceLampsRsp>>
    ) {
        // invoke(it) is the same as callback(it); a null body from a non-2xx status skips it.
        response.body()?.let { callback.invoke(it) }
    }

    override fun onFailure(call: Call<BaseRsp<GetPrizeHorseraceLampsRsp>>, t: Throwable) {
    }
}
