/*
 * Bridges the WeChat-login user-info request to a plain lambda: Retrofit calls onResponse, and a
 * parsed body, if any, is passed on unchanged.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.UserBaseInfoRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 获取用户基础信息返回callback
 */
class UserBaseInfoByWeChatLoginCallback(private val callback: (rsp: BaseRsp<UserBaseInfoRsp>) -> Unit) :
    Callback<BaseRsp<UserBaseInfoRsp>> {

    override fun onResponse(
        call: Call<BaseRsp<UserBaseInfoRsp>>,
        response: Response<BaseRsp<UserBaseInfoRsp>>
    ) {
        // apply binds the body as this, so it is passed directly; a null body, as with a non-2xx
        // status, skips the call.
        response.body()?.apply {
            callback.invoke(this)
        }
    }

    /**
     * Failures end here with no notification to the lambda.
     */
    override fun onFailure(call: Call<BaseRsp<UserBaseInfoRsp>>, t: Throwable) {

    }
}
