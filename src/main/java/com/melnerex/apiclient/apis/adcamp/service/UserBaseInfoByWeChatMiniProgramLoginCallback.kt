/*
 * Wraps a lambda as the Retrofit Callback for the WeChat mini-program login user-info response,
 * forwarding only successfully parsed bodies.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.UserBaseInfoRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

//微信小程序登陆回调
class UserBaseInfoByWeChatMiniProgramLoginCallback(private val callback: (rsp: BaseRsp<UserBaseInfoRsp>) -> Unit) :
    Callback<BaseRsp<UserBaseInfoRsp>> {

    override fun onResponse(
        call: Call<BaseRsp<UserBaseInfoRsp>>,
        response: Response<BaseRsp<UserBaseInfoRsp>>
    ) {
        // Responses without a body, such as error statuses, are dropped and never forwarded.
        response.body()?.also {
            callback(it)
        }
    }

    /**
     * Network or parsing failures are ignored, so the lambda gets neither an error nor a result.
     */
    override fun onFailure(call: Call<BaseRsp<UserBaseInfoRsp>>, t: Throwable) {

    }
}
