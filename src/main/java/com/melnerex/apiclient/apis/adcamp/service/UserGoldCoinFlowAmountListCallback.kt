/*
 * Receives the paged gold-coin flow list from Retrofit and hands each successfully parsed page to
 * the supplied lambda, with no other processing or state.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.UserGoldCoinFlowAmountListRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 获取金币流水列表
 */
class UserGoldCoinFlowAmountListCallback(private val callback: (rsp: BasePageRsp<UserGoldCoinFlowAmountListRsp>) -> Unit) :
    Callback<BasePageRsp<UserGoldCoinFlowAmountListRsp>> {
    override fun onResponse(
        call: Call<BasePageRsp<UserGoldCoinFlowAmountListRsp>>,
        response: Response<BasePageRsp<UserGoldCoinFlowAmountListRsp>>
    ) {
        // A null body, which Retrofit returns for non-2xx responses, means the lambda is skipped
        // rather than called with null.
        response.body()?.also {
            callback(it)
        }
    }

    /**
     * Any thrown failure is discarded without reaching the lambda.
     */
    override fun onFailure(call: Call<BasePageRsp<UserGoldCoinFlowAmountListRsp>>, t: Throwable) {
    }

}
