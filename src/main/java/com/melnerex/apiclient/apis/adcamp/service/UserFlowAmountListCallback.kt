/*
 * Turns the paged user flow-amount response into a lambda call: Retrofit delivers the BasePageRsp,
 * and the wrapper forwards the page only when a body was parsed.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.UserFlowAmountListRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 用户流水记录回调
 */
class UserFlowAmountListCallback(private val callback: (rsp: BasePageRsp<UserFlowAmountListRsp>) -> Unit) :
    Callback<BasePageRsp<UserFlowAmountListRsp>> {

    override fun onResponse(
        call: Call<BasePageRsp<UserFlowAmountListRsp>>,
        response: Response<BasePageRsp<UserFlowAmountListRsp>>
    ) {
        // Error statuses give a null body, so the lambda runs only for successful responses and at
        // most once per call.
        response.body()?.also {
            callback(it)
        }
    }

    /**
     * Failures such as I/O errors are dropped, so callers waiting on the lambda receive nothing.
     */
    override fun onFailure(call: Call<BasePageRsp<UserFlowAmountListRsp>>, t: Throwable) {
    }

}
