/*
 * Forwards the prize body of a Retrofit response to the supplied function; a non-2xx reply leaves
 * body() null and a network failure reaches onFailure, and neither case invokes the function.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.LuckWheel3UserPrize
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FetchLuckWheel3PrizeCallback(private val callback:(result:BaseRsp<LuckWheel3UserPrize>) -> Unit)
    : Callback<BaseRsp<LuckWheel3UserPrize>> {

    override fun onResponse(
        call: Call<BaseRsp<LuckWheel3UserPrize>>,
        response: Response<BaseRsp<LuckWheel3UserPrize>>
    ) {
        response.body()?.let {
            callback.invoke(it)
        }
    }

    override fun onFailure(call: Call<BaseRsp<LuckWheel3UserPrize>>, t: Throwable) {
        // 请求失败时不回调
    }

}
