/*
 * Wraps each Retrofit request argument in the shared request envelope and serializes it with Gson.
 * When the config asks for encryption, the JSON is DES-encrypted and sent as plain text. Otherwise
 * it goes out as JSON.
 */
package com.melnerex.apiclient.apis.collies.converter

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.melnerex.apiclient.apis.collies.ApiConfig
import com.melnerex.apiclient.apis.collies.models.base.BaseReq
import com.melnerex.apiclient.infrastructure.DesCrypto
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.Converter

class RequestBodyConverter<T>(private val apiConfig: ApiConfig, private val gson: Gson) :
	Converter<T, RequestBody> {

	@SuppressLint("SimpleDateFormat")
	override fun convert(o: T): RequestBody {// 构建发送Json数据实体
		val baseReq = apiConfig.createBaseReq.invoke() as BaseReq<T>
		baseReq.BusParam = o
		// Encrypted bodies are labelled text/plain because the ciphertext is no longer JSON.
		return when (true) {
			apiConfig.isEncrypt -> RequestBody.create(
                TEXT_PLAIN, DesCrypto.encryptDES(gson.toJson(baseReq), "DES_KEY_PLACEHOLDER")
            )
			else -> RequestBody.create(
                JSON, gson.toJson(baseReq)
            )
		}
	}

	companion object {

		private val TEXT_PLAIN = "text/plain; charset=UTF-8".toMediaTypeOrNull()

		private val JSON = "application/json; charset=UTF-8".toMediaTypeOrNull()

	}
}
