package com.melnerex.apiclient.infrastructure.cache

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor of the clients: lets OkHttp's cache keep an answer only when the request
 * asked for it with a Cache-Control header.
 */
class NetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val cacheControl = request.header("Cache-Control")
        return if (cacheControl.isNullOrEmpty()) response
        else response.newBuilder().header("Cache-Control", cacheControl).removeHeader("Pragma").build()
    }
}
