/*
 * Wraps a function so it can be passed to Retrofit's enqueue for the invitation rank list; a
 * finished call with a decoded body leads to one call of that function.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetInvitationRankListRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 获取排行榜callback
 */
class GetInvitationRankListCallback(private val callback: (BaseRsp<GetInvitationRankListRsp>) -> Unit):Callback<BaseRsp<GetInvitationRankListRsp>> {
    override fun onResponse(
        call: Call<BaseRsp<GetInvitationRankListRsp>>,
        response: Response<BaseRsp<GetInvitationRankListRsp>>
    ) {
        // With an error status Retrofit puts the payload in errorBody() and body() returns null,
        // so the function is skipped.
        response.body()?.let { callback.invoke(it) }
    }

    override fun onFailure(call: Call<BaseRsp<GetInvitationRankListRsp>>, t: Throwable) {
        
    }
}
