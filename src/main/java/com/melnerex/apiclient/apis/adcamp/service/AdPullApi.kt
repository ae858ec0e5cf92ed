/*
 * Requests the ads of one space asynchronously, through a Retrofit service that is rebuilt from
 * RetrofitClient and ApiConfig on every call.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.encrypt.RetrofitClient
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetH5AdReq
import com.melnerex.apiclient.apis.adcamp.models.GetH5AdRsp

object AdPullApi {
    /**
     * A new service on every access, built on the shared ApiConfig.
     */
    val adPullService: AdPullService
        get() = RetrofitClient.getInstance()!!.createRetrofit(ApiConfig.getInstance())
            .create(AdPullService::class.java)

    /**
     * The ads of one space; the callback runs only with a parsed answer.
     */
    fun getH5AdV2(req: GetH5AdReq, callback: (BaseRsp<List<GetH5AdRsp>>) -> Unit) {
        // RetrofitClient.getInstance() must be non-null here, because the getter's !! throws
        // otherwise; the answer arrives later on Retrofit's callback executor.
        adPullService.getH5AdV2(req).enqueue(BodyCallback(callback))
    }
}
