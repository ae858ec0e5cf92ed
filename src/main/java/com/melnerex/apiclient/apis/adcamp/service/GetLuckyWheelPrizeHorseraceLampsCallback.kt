/*
 * Sends the lucky-wheel horserace-lamp list to a function on success and a failedRsp() value on a
 * failed request, using the same response type as the game and invitation lamp callbacks.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetPrizeHorseraceLampsRsp
import com.melnerex.apiclient.apis.adcamp.models.failedRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetLuckyWheelPrizeHorseraceLampsCallback(private val callback: (BaseRsp<GetPrizeHorseraceLampsRsp>) -> Unit):Callback<BaseRsp<GetPrizeHorseraceLampsRsp>> {
    override fun onResponse(
        call: Call<BaseRsp<GetPrizeHorseraceLampsRsp>>,
        response: Response<BaseRsp<GetPrizeHorseraceLampsRsp>>
    ) {
        // onFailure covers I/O and decoding failures; an HTTP error status arrives here with a
        // null body() and skips the function.
        response.body()?.let { callback.invoke(it) }
    }

    /**
     * A failed request gives the callback the offline answer.
     */
    override fun onFailure(call: Call<BaseRsp<GetPrizeHorseraceLampsRsp>>, t: Throwable) {
        // Building the reply with failedRsp() keeps the function's parameter type the same on both
        // paths; t is not passed on.
        callback(failedRsp())
    }
}
