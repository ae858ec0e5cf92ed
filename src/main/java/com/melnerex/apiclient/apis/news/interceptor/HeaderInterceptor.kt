/*
 * Decides per request whether to reach the network at all. It then turns an offline state or a
 * non-2xx answer into a JSON answer, which errorBody serializes from a BaseRspCode value and a
 * message.
 */
package com.melnerex.apiclient.apis.news.interceptor

import com.melnerex.apiclient.apis.news.ApiConfig
import com.melnerex.apiclient.apis.news.enums.BaseRspCode
import com.melnerex.apiclient.apis.news.models.BaseRsp
import com.melnerex.apiclient.infrastructure.GsonHolder
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * First interceptor of the news client: offline or an HTTP error becomes an HTTP 200 whose JSON
 * body is an error BaseRsp, as the other clients' error interceptors do.
 */
class HeaderInterceptor(private val apiConfig: ApiConfig) : Interceptor {

    private fun errorBody(code: BaseRspCode, msg: String) =
        GsonHolder.gson.toJson(BaseRsp<Any>(code.value, msg, false, null))
            .toResponseBody("application/json;charset=utf-8".toMediaTypeOrNull())

    override fun intercept(chain: Interceptor.Chain): Response {
        // When offline, no request is sent; a synthesized answer with code -1 is built around the
        // original request.
        if (!apiConfig.checkNetWork()) {
            return Response.Builder().code(200).protocol(Protocol.HTTP_2).message("Network is not available")
                .body(errorBody(BaseRspCode.NetWorkUnavailable, "网络不可用")).request(chain.request()).build()
        }
        val response = chain.proceed(chain.request())
        if (response.isSuccessful) return response
        // The original body is closed before it is replaced, so that its connection is released.
        response.body?.close()
        // For example, an HTTP 500 becomes status 200 with Code 404 and a Msg beginning with
        // "500"; newBuilder keeps the original headers.
        return response.newBuilder().code(200).body(errorBody(BaseRspCode.NotFound, "${response.code}其他错误码")).build()
    }
}
