package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.OpenScratchTicketRsp
import com.melnerex.apiclient.apis.adcamp.models.failedRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Invokes the callback with a parsed body, or the offline answer on a network failure. A non-2xx
 * status leaves it uncalled.
 */
class OpenScratchTicketCallback(
    private val callback: (BaseRsp<OpenScratchTicketRsp>) -> Unit
) : Callback<BaseRsp<OpenScratchTicketRsp>> {

    override fun onResponse(
        call: Call<BaseRsp<OpenScratchTicketRsp>>,
        response: Response<BaseRsp<OpenScratchTicketRsp>>
    ) {
        response.body()?.let {
            callback(it)
        }
    }

    override fun onFailure(call: Call<BaseRsp<OpenScratchTicketRsp>>, t: Throwable) {
        callback(failedRsp())
    }
}
