/*
 * Feeds the lucky-wheel-2 user-info result to a function in both outcomes: a decoded body on
 * success and a value from failedRsp() when the request cannot complete.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2UserInfo
import com.melnerex.apiclient.apis.adcamp.models.failedRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 获取个人信息callback
 */
class GetLuckyWheel2UserInfoCallback(private val callback: (BaseRsp<LuckyWheel2UserInfo>) -> Unit):Callback<BaseRsp<LuckyWheel2UserInfo>> {
    override fun onResponse(
        call: Call<BaseRsp<LuckyWheel2UserInfo>>,
        response: Response<BaseRsp<LuckyWheel2UserInfo>>
    ) {
        // A non-2xx status gives a null body() and does not reach onFailure, so in that case the
        // function is not called.
        response.body()?.let { callback.invoke(it) }
        
        
    }

    /**
     * A failed request gives the callback the offline answer.
     */
    override fun onFailure(call: Call<BaseRsp<LuckyWheel2UserInfo>>, t: Throwable) {
        
        // t is not passed on; the function receives the same kind of BaseRsp as on success, so one
        // handler serves both paths.
        callback(failedRsp())
    }
}
