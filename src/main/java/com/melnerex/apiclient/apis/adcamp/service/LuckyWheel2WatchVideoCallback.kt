package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2UserInfo
import com.melnerex.apiclient.apis.adcamp.models.failedRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Calls back with a parsed body. Error statuses end without a call; a transport failure gives the
 * offline answer.
 */
class LuckyWheel2WatchVideoCallback(
    private val callback: (BaseRsp<LuckyWheel2UserInfo>) -> Unit
) : Callback<BaseRsp<LuckyWheel2UserInfo>> {

    override fun onResponse(
        call: Call<BaseRsp<LuckyWheel2UserInfo>>,
        response: Response<BaseRsp<LuckyWheel2UserInfo>>
    ) {
        response.body()?.let {
            callback(it)
        }
    }

    override fun onFailure(call: Call<BaseRsp<LuckyWheel2UserInfo>>, t: Throwable) {
        callback(failedRsp())
    }
}
