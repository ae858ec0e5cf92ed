/*
 * Adapts a Retrofit callback to a plain function: a non-null body is passed on, an error status
 * with a null body calls nothing, and a network failure passes failedRsp() instead.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.failedRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DoubleChineseOnlineRewardCallback(private val callback: (result: BaseRsp<Any>) -> Unit): Callback<BaseRsp<Any>>{

    override fun onResponse(call: Call<BaseRsp<Any>>, response: Response<BaseRsp<Any>>) {
       response.body()?.let {
           callback.invoke(it)
       }
    }

    override fun onFailure(call: Call<BaseRsp<Any>>, t: Throwable) {
        callback(failedRsp())
    }

}
