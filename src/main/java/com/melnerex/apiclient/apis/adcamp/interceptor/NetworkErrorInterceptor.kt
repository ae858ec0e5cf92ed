/*
 * Makes every call reach Retrofit as HTTP 200 carrying a JSON BaseRsp. With no network it answers
 * locally without calling the chain, and any non-2xx server reply is replaced by an error envelope
 * built by buildErrorJson. Because the rewritten status is 200 and the content type matches
 * JsonResponseBodyConverter's JSON check, the envelope is parsed without decryption and forwarded
 * to ApiConfig.responseBodyInterceptor.
 */
package com.melnerex.apiclient.apis.adcamp.interceptor

import com.google.gson.reflect.TypeToken
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.infrastructure.GsonHolder
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.lang.reflect.Type

internal class NetworkErrorInterceptor (
    private val apiConfig: ApiConfig
        ): Interceptor  {
    private  val jsonContentType = "application/json;charset=utf-8"
    /**
     * Only the code and message vary; the other fields are always fixed to false, two empty
     * strings and null.
     */
    private fun createBaseRsp(rspCode: BaseRspCode,rspMsg:String):BaseRsp<*> {
        return  BaseRsp<Any?>(
                rspCode.value,
                rspMsg,
                false,
                "",
                "",
                null
            )
    }
    private fun buildErrorJson(rspCode: BaseRspCode,rspMsg: String): String {
        val baseRsp = createBaseRsp(rspCode,rspMsg)
        // The TypeToken passes the BaseRsp type to Gson explicitly.
        val type: Type = object : TypeToken<BaseRsp<*>>() {}.type
        return GsonHolder.gson.toJson(baseRsp, type)
    }

    // Failures are turned into HTTP 200 responses whose body is an error BaseRsp
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!apiConfig.checkNetWork()) {
            // OkHttp's Response.Builder needs a protocol and the request before it can build, so
            // both are set even though nothing went over the wire.
            return Response.Builder()
                .code(200)
                .protocol(Protocol.HTTP_2)
                .message("Network is not available")
                .body(
                    buildErrorJson(BaseRspCode.NetWorkUnavailable,"网络不可用")
                        .toResponseBody(jsonContentType.toMediaTypeOrNull())
                )
                .request(chain.request())
                .build()
        }
        var response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            val builder = response.newBuilder().code(200)
            // The original body is closed before it is replaced, so its connection is released.
            response.body?.close()
            when (response.code) {
                404 ->{
                    val baseRspJson = buildErrorJson(BaseRspCode.NotFound,"404服务器未找到")
                    builder.body(baseRspJson.toResponseBody(jsonContentType.toMediaTypeOrNull()))
                }
                500 -> {
                    val baseRspJson = buildErrorJson(BaseRspCode.NotFound,"500服务器异常")
                    builder.body(baseRspJson.toResponseBody(jsonContentType.toMediaTypeOrNull()))
                }
                502 ->{
                    val baseRspJson = buildErrorJson(BaseRspCode.NotFound,"502服务器网关错误")
                    builder.body(baseRspJson.toResponseBody(jsonContentType.toMediaTypeOrNull()))
                }
                else ->{
                    // For example, a 403 reply becomes a 200 whose error message begins with 403.
                    val baseRspJson = buildErrorJson(BaseRspCode.NotFound,"${response.code}其他错误码")
                    builder.body(baseRspJson.toResponseBody(jsonContentType.toMediaTypeOrNull()))
                }
            }
            response= builder.build()
        }
        return response
    }
}
