/*
 * Turns a Retrofit request argument into an HTTP body. It wraps the argument as busParam in the
 * envelope from ApiConfig.createBaseReq and serializes the result with Gson. With encryption on,
 * the JSON is DES-encrypted and sent as text/plain; otherwise it goes as application/json.
 */
package com.melnerex.apiclient.apis.news.converter

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.melnerex.apiclient.apis.news.ApiConfig
import com.melnerex.apiclient.apis.news.models.BaseReq
import com.melnerex.apiclient.infrastructure.DesCrypto
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

class RequestBodyConverter<T> internal constructor(private val config: ApiConfig, private val gson: Gson) : Converter<T, RequestBody> {
    companion object{
        private val TEXT_MEDIA_TYPE: MediaType? = "text/plain; charset=UTF-8".toMediaTypeOrNull()
        private val JSON_MEDIA_TYPE: MediaType? = "application/json; charset=UTF-8".toMediaTypeOrNull()
    }

    @SuppressLint("SimpleDateFormat")
    override fun convert(value: T): RequestBody {
        // Called for every request, so each body gets whatever envelope fields the config
        // currently produces.
        val baseReq: BaseReq<Any> =config.createBaseReq()

        baseReq.busParam=value
        return if(config.isEncrypt) {

            val encrypt = DesCrypto.encryptDES(gson.toJson(baseReq), "CHANGEME")
            val res = encrypt.toRequestBody(TEXT_MEDIA_TYPE)
            res
        }
        else{
            val encrypt=  gson.toJson(baseReq)
            encrypt.toRequestBody(JSON_MEDIA_TYPE)
        }
    }

}
