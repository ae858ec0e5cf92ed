/*
 * Wraps a lambda as a Retrofit Callback for the browsing-history report, so the lambda receives
 * the parsed BaseRsp<ReportBrowsingHistoryRsp> when an asynchronous call answers.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.ReportBrowsingHistoryRsp

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReportArticleBrowsingHistoryCallback(private val callback: (BaseRsp<ReportBrowsingHistoryRsp>) -> Unit) : Callback<BaseRsp<ReportBrowsingHistoryRsp>> {
    override fun onResponse(call: Call<BaseRsp<ReportBrowsingHistoryRsp>>, response: Response<BaseRsp<ReportBrowsingHistoryRsp>>) {
        // A null body, as on an error status, is dropped, and the lambda is not called.
        val res = response.body();
        if(res!=null){
            callback(res)
        }
    }

    /**
     * Thrown errors from the call stop here, and the lambda never hears of them.
     */
    override fun onFailure(call: Call<BaseRsp<ReportBrowsingHistoryRsp>>, t: Throwable) {
    }
}
