/*
 * Serializes each outgoing Retrofit body by placing it as busParam inside a BaseReq envelope from
 * ApiConfig. It then sends that envelope's JSON as application/json, or, when ApiConfig.isEncrypt
 * is set, the DesCrypto-encrypted JSON as text/plain.
 */
package com.melnerex.apiclient.apis.adcamp.converter

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.models.BaseReq
import com.melnerex.apiclient.infrastructure.DesCrypto
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

internal class JsonRequestBodyConverter<T>(
    private val apiConfig: ApiConfig,
    private val gson: Gson
) : Converter<T, RequestBody> {
    companion object {
        private val plainTextMediaType: MediaType? = "text/plain; charset=UTF-8".toMediaTypeOrNull()
        private val jsonMediaType: MediaType? = "application/json; charset=UTF-8".toMediaTypeOrNull()
    }
    @SuppressLint("SimpleDateFormat")
    override fun convert(value: T): RequestBody {
        // The cast to BaseReq<T> is unchecked, and busParam receives the caller's value by
        // reference, with no copy made.
        val baseReq = apiConfig.createBaseReq() as BaseReq<T>
        baseReq.busParam = value
        return if (apiConfig.isEncrypt) {
            val json = gson.toJson(baseReq)
            // Encrypted bodies are labelled text/plain because the payload is the encrypted
            // string, not JSON.
            val encryptJson = DesCrypto.encrypt(json, "YOUR_KEY")
            encryptJson.toRequestBody(plainTextMediaType)
        } else {
            gson.toJson(baseReq).toRequestBody(jsonMediaType)
        }
    }
}
