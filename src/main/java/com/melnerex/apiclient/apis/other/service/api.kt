/*
 * Builds an APIService from the Retrofit that the ApiClient singleton creates with
 * ApiConfig.instance; the !! throws if no instance is returned.
 */
package com.melnerex.apiclient.apis.other.service

import com.melnerex.apiclient.apis.collies.ApiConfig
import com.melnerex.apiclient.apis.collies.encrypt.ApiClient

object api {
    fun getApiService(): APIService {
        return ApiClient.getInstance()!!.createRetrofit(ApiConfig.instance).create(APIService::class.java)
    }
}
