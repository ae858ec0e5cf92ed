/*
 * Adapts a lambda to Retrofit's Callback for paged scratch-ticket reward logs; the lambda gets
 * either the parsed page or, after a network or conversion error, the failedPageRsp() answer.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketRewardLog
import com.melnerex.apiclient.apis.adcamp.models.failedPageRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ScratchTicketRewardLogCallback(private val callback: (BasePageRsp<ScratchTicketRewardLog>) -> Unit) : Callback<BasePageRsp<ScratchTicketRewardLog>> {
    override fun onResponse(call: Call<BasePageRsp<ScratchTicketRewardLog>>, response: Response<BasePageRsp<ScratchTicketRewardLog>>) {
        // Retrofit returns a null body for non-2xx replies, and then nothing is called, so the
        // caller receives no page in that case.
        response.body()?.let(callback)
    }

    /**
     * Network or conversion errors give the caller the offline page answer.
     */
    override fun onFailure(call: Call<BasePageRsp<ScratchTicketRewardLog>>, t: Throwable) {
        callback(failedPageRsp())
    }
}
