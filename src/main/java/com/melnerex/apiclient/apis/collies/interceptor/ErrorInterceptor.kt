/*
 * Turns lost connectivity and non-2xx statuses into 200 responses whose JSON body is a failed
 * BaseRsp envelope. Callers therefore see every failure through the normal parsing path instead of
 * as an HTTP error.
 */
package com.melnerex.apiclient.apis.collies.interceptor

import com.google.gson.reflect.TypeToken
import com.melnerex.apiclient.apis.collies.ApiConfig
import com.melnerex.apiclient.apis.collies.models.base.BaseRsp
import com.melnerex.apiclient.infrastructure.GsonHolder
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

class ErrorInterceptor(private val apiConfig: ApiConfig) : Interceptor {

    private val contentType = "application/json;charset=utf-8"

	@Throws(IOException::class)
	override fun intercept(chain: Interceptor.Chain): Response {
		// With no network the chain is never called. The synthetic response still carries the
		// original request.
		if (!apiConfig.checkNetWork()) return Response.Builder()
			.code(200)
			.protocol(Protocol.HTTP_2)
			.message("Network is not available")
			.body(ResponseBody.create(contentType.toMediaTypeOrNull(), buildErrorBody("网络不可用")))
			.request(chain.request())
			.build()
		var response = chain.proceed(chain.request())
		if (!response.isSuccessful) {
			val errorBodyStr = when (response.code) {
				404 -> buildErrorBody("404服务器未找到")
				500 -> buildErrorBody("500服务器异常")
				502 -> buildErrorBody("502服务器网关错误")
				else -> buildErrorBody(
					"${response.code}其他错误码"
				)
			}
			// The original body is closed before it is replaced so its connection is released.
			response.body?.close()
            response = response.newBuilder()
                .code(200)
                .body(ResponseBody.create(contentType.toMediaTypeOrNull(), errorBodyStr)).build()
		}
		return response
	}

	/**
	 * Code and Msg both hold the message. For example, a 503 gives "503其他错误码" in both, with
	 * IsSuccess false.
	 */
	private fun buildErrorBody(error: String): String {
		return GsonHolder.gson.toJson(
			BaseRsp<Any>(
				error,
				error,
				false,
				null
			), BaseRspType().type
		)
	}

	private class BaseRspType : TypeToken<BaseRsp<*>>()
}
