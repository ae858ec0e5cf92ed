/*
 * Forwards the parsed invited-income response from Retrofit to the given lambda, keeping no state
 * between calls.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetUserInvitedIncomeRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 获取用户邀请收益回调
 */
class UserInvitedIncomeCallback(private val callback: (rsp: BaseRsp<GetUserInvitedIncomeRsp>) -> Unit) :
    Callback<BaseRsp<GetUserInvitedIncomeRsp>> {

    override fun onResponse(
        call: Call<BaseRsp<GetUserInvitedIncomeRsp>>,
        response: Response<BaseRsp<GetUserInvitedIncomeRsp>>
    ) {
        // Non-2xx responses have no body here, so the lambda sees only parsed results.
        response.body()?.also {
            callback(it)
        }
    }

    /**
     * Network failures never reach the lambda; nothing is reported.
     */
    override fun onFailure(call: Call<BaseRsp<GetUserInvitedIncomeRsp>>, t: Throwable) {
    }

}
