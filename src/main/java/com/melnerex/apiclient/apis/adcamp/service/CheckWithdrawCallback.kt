/*
 * Delivers the withdraw check result to a lambda by adapting Retrofit's Callback, passing on only
 * responses that carry a body.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckWithdrawRsp

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckWithdrawCallback(val callback:(BaseRsp<CheckWithdrawRsp>)->Unit) : Callback<BaseRsp<CheckWithdrawRsp>> {
    override fun onResponse(
        call: Call<BaseRsp<CheckWithdrawRsp>>,
        response: Response<BaseRsp<CheckWithdrawRsp>>
    ) {

        // Error statuses reach this method with a null body and are dropped, just like network
        // failures.
        response.body()?.let {
            callback(it)
        }

    }

    override fun onFailure(call: Call<BaseRsp<CheckWithdrawRsp>>, t: Throwable) {
        // Failures are ignored; the callback only runs when a body arrives.
    }

}
