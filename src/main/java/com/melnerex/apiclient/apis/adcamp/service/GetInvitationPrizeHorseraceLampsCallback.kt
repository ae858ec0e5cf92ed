/*
 * Delivers the invitation prize horserace-lamp list to a caller-supplied function, sharing
 * GetPrizeHorseraceLampsRsp with the game and lucky-wheel lamp callbacks so all three pass the
 * same wrapper shape.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetPrizeHorseraceLampsRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 获取祝贺列表的callback
 */
class GetInvitationPrizeHorseraceLampsCallback(private val callback: (BaseRsp<GetPrizeHorseraceLampsRsp>)->Unit):Callback<BaseRsp<GetPrizeHorseraceLampsRsp>> {
    override fun onResponse(
        call: Call<BaseRsp<GetPrizeHorseraceLampsRsp>>,
        response: Response<BaseRsp<GetPrizeHorseraceLampsRsp>>
    ) {
        // Only a response whose body() is non-null reaches the function, which excludes error
        // statuses.
        response.body()?.let { callback.invoke(it) }
    }

    override fun onFailure(call: Call<BaseRsp<GetPrizeHorseraceLampsRsp>>, t: Throwable) {
        
    }
}
