/*
 * Wraps the logout call's Retrofit callback so the caller's lambda receives only a parsed response
 * body.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 用户退出登录
 */
class LoginOutCallback(private val callback: (rsp: BaseRsp<Any>) -> Unit) : Callback<BaseRsp<Any>> {
    override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
        // The body is null for a non-2xx reply, and then the lambda is skipped.
        response.body()?.let { rsp -> callback(rsp) }
    }

    /**
     * A failed call is ignored, so the lambda does not run.
     */
    override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
    }
}
