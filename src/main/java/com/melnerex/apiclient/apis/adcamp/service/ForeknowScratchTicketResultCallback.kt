/*
 * Adapts a Retrofit callback for the scratch-ticket result to a plain function: a successful body
 * is passed on, while a network or conversion failure substitutes failedRsp() so the caller still
 * hears back.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.ForeknowScratchTicketResultRsp
import com.melnerex.apiclient.apis.adcamp.models.failedRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForeknowScratchTicketResultCallback(private val callback: (result: BaseRsp<ForeknowScratchTicketResultRsp>) -> Unit)
    : Callback<BaseRsp<ForeknowScratchTicketResultRsp>> {

    override fun onResponse(
        call: Call<BaseRsp<ForeknowScratchTicketResultRsp>>,
        response: Response<BaseRsp<ForeknowScratchTicketResultRsp>>
    ) {
        // Error statuses give a null body, so the callback is skipped.
        response.body()?.let { callback.invoke(it) }
    }

    /**
     * Unlike an error status, this failure path always invokes the function once.
     */
    override fun onFailure(call: Call<BaseRsp<ForeknowScratchTicketResultRsp>>, t: Throwable) {
        callback(failedRsp())
    }

}
