/*
 * Bridges a Retrofit call to a function that receives only successful bodies; a null body or a
 * network failure ends silently, so the caller gets no signal in either case.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.DoubleOpenBoxRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DoubleOpenBoxCallback(private val callback: (result: BaseRsp<DoubleOpenBoxRsp>) -> Unit)
    : Callback<BaseRsp<DoubleOpenBoxRsp>>{

    override fun onResponse(
        call: Call<BaseRsp<DoubleOpenBoxRsp>>,
        response: Response<BaseRsp<DoubleOpenBoxRsp>>
    ) {
        response.body()?.let {
            callback.invoke(it)
        }
    }

    override fun onFailure(call: Call<BaseRsp<DoubleOpenBoxRsp>>, t: Throwable) {
        // 请求失败时不回调
    }

}
