/*
 * Supplies AppSettingService from RetrofitClient and ApiConfig; RetrofitClient.getInstance() must
 * be non-null first, or the !! throws.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.encrypt.RetrofitClient

object AppSettingApi {
    /**
     * A new service on every access, built on the shared ApiConfig.
     */
    val appSettingService: AppSettingService
        get() = RetrofitClient.getInstance()!!.createRetrofit(ApiConfig.getInstance())
            .create(AppSettingService::class.java)
}
