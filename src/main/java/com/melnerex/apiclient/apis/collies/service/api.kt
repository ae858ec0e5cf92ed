/*
 * Gives callers an APIService built from the shared ApiClient and ApiConfig.
 */
package com.melnerex.apiclient.apis.collies.service

import com.melnerex.apiclient.apis.collies.ApiConfig
import com.melnerex.apiclient.apis.collies.encrypt.ApiClient

/// <summary>
/// 服务类
/// </summary>
object api {

    val apiService: APIService
        get() {
            // Each access builds a new service, and a null from getInstance throws here.
            return ApiClient.getInstance()!!.createRetrofit(ApiConfig.instance).create(APIService::class.java)
        }
}
