/*
 * Builds CutDownService through RetrofitClient with the shared ApiConfig; a null RetrofitClient
 * instance makes the getter throw.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.encrypt.RetrofitClient

object CutDownApi {
    /**
     * A new service on every access, built on the shared ApiConfig.
     */
    val cutDownService: CutDownService
        get() = RetrofitClient.getInstance()!!.createRetrofit(ApiConfig.getInstance())
            .create(CutDownService::class.java)
}
