/*
 * Passes the user-info update call's Retrofit result to a lambda, but only when a response body is
 * present.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 用户修改信息
 */
class ModifyUserInfoCallback(private val callback: (rsp: BaseRsp<Any>) -> Unit) :
    Callback<BaseRsp<Any>> {
    override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
        // Replies outside 2xx give a null body here, so the lambda never sees them.
        response.body()?.let { rsp -> callback(rsp) }
    }

    /**
     * On failure the throwable is discarded and the lambda is not invoked.
     */
    override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
    }
}
