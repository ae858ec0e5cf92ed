/*
 * Sends FeelBack requests asynchronously. Each method reads userFeelBackService, which builds a
 * fresh Retrofit service from RetrofitClient and ApiConfig, enqueues one call and wraps its lambda
 * in BodyCallback, so only a decoded answer ever reaches it.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.encrypt.RetrofitClient
import com.melnerex.apiclient.apis.adcamp.models.AddFeelBackReq
import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.FeelBackListReq
import com.melnerex.apiclient.apis.adcamp.models.FeelBackListRsp
import com.melnerex.apiclient.apis.adcamp.models.FeelBackNotReadCountRsp

object UserFeelBackApi {
    /**
     * A new service on every access, built on the shared ApiConfig.
     */
    val userFeelBackService: UserFeelBackService
        get() = RetrofitClient.getInstance()!!.createRetrofit(ApiConfig.getInstance())
            .create(UserFeelBackService::class.java)

    /**
     * Each callback runs only with a parsed answer.
     */
    fun addFeelBack(req: AddFeelBackReq, callback: (BaseRsp<Any>) -> Unit) {
        userFeelBackService.addFeelBack(req).enqueue(BodyCallback(callback))
    }

    /**
     * The list comes back as a BasePageRsp, whose Rows, Total and HasNext carry the page;
     * FeelBackListReq chooses it through PageSize and PageNum.
     */
    fun getFeelBackList(req: FeelBackListReq, callback: (BasePageRsp<FeelBackListRsp>) -> Unit) {
        userFeelBackService.getFeelBackList(req).enqueue(BodyCallback(callback))
    }

    /**
     * No request object is passed, since the service method takes no arguments.
     */
    fun getFeelBackNotReadCount(callback: (BaseRsp<FeelBackNotReadCountRsp>) -> Unit) {
        userFeelBackService.getFeelBackNotReadCount().enqueue(BodyCallback(callback))
    }
}
