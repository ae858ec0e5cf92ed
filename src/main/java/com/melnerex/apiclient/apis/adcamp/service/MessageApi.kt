/*
 * Gives MessageService from RetrofitClient and ApiConfig; reading it before RetrofitClient has an
 * instance throws at the !!.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.encrypt.RetrofitClient

object MessageApi {
    /**
     * A new service on every access, built on the shared ApiConfig.
     */
    val messageService: MessageService
        get() = RetrofitClient.getInstance()!!.createRetrofit(ApiConfig.getInstance())
            .create(MessageService::class.java)
}
