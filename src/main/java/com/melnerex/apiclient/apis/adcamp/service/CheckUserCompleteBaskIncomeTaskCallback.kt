/*
 * Turns Retrofit's two-method Callback for the bask income task check into one lambda that sees
 * only decoded bodies.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckUserCompleteBaskIncomeTaskRsp

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckUserCompleteBaskIncomeTaskCallback(val callback:(BaseRsp<CheckUserCompleteBaskIncomeTaskRsp>)->Unit) :
    Callback<BaseRsp<CheckUserCompleteBaskIncomeTaskRsp>> {
    override fun onResponse(
        call: Call<BaseRsp<CheckUserCompleteBaskIncomeTaskRsp>>,
        response: Response<BaseRsp<CheckUserCompleteBaskIncomeTaskRsp>>
    ) {
        // A 404 or other non-2xx reply arrives here with body() null, so the lambda never runs for
        // it.
        response.body()?.let {
            callback(it)
        }
    }

    override fun onFailure(call: Call<BaseRsp<CheckUserCompleteBaskIncomeTaskRsp>>, t: Throwable) {
        // Failures are ignored; the callback only runs when a body arrives.
    }

}
