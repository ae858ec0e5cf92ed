/*
 * Bridges the newbie task completion check from Retrofit's Callback to a lambda that takes the
 * decoded BaseRsp.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckNewbieTaskCompletedRsp

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckNewbieTaskCompletedCallback(val callback:(BaseRsp<CheckNewbieTaskCompletedRsp>)->Unit) :
    Callback<BaseRsp<CheckNewbieTaskCompletedRsp>> {
    override fun onResponse(
        call: Call<BaseRsp<CheckNewbieTaskCompletedRsp>>,
        response: Response<BaseRsp<CheckNewbieTaskCompletedRsp>>
    ) {
        // onResponse fires for every HTTP status, but only a parseable success body is non-null,
        // so failed statuses never reach the lambda.
        response.body()?.let {
            callback(it)
        }
    }

    override fun onFailure(call: Call<BaseRsp<CheckNewbieTaskCompletedRsp>>, t: Throwable) {
        // Failures are ignored; the callback only runs when a body arrives.
    }

}
