/*
 * Adapts Retrofit's Callback for the QQ-login user-info request to a single lambda, which only
 * ever receives a non-null parsed body.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.UserBaseInfoRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * qq登录回调
 */
class UserBaseInfoByQqLoginCallback(private val callback: (rsp: BaseRsp<UserBaseInfoRsp>) -> Unit) :
    Callback<BaseRsp<UserBaseInfoRsp>> {

    override fun onResponse(
        call: Call<BaseRsp<UserBaseInfoRsp>>,
        response: Response<BaseRsp<UserBaseInfoRsp>>
    ) {
        // A non-2xx response has a null body and is skipped, so the lambda is not invoked.
        response.body()?.also {
            callback(it)
        }
    }

    /**
     * Transport failures are swallowed, so the caller gets no callback at all in that case.
     */
    override fun onFailure(call: Call<BaseRsp<UserBaseInfoRsp>>, t: Throwable) {
    }

}
