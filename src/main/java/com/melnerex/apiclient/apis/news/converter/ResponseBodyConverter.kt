/*
 * Turns a response body into T through a Gson TypeAdapter, then hands any BaseRsp result to
 * ApiConfig.responseBodyInterceptor before returning it to Retrofit. A body labelled exactly
 * application/json;charset=utf-8 is parsed as plain JSON. Any other body is DES-decrypted first
 * when encryption is on.
 */
package com.melnerex.apiclient.apis.news.converter

import com.google.gson.TypeAdapter
import com.melnerex.apiclient.apis.news.ApiConfig
import com.melnerex.apiclient.apis.news.models.BaseRsp
import com.melnerex.apiclient.infrastructure.DesCrypto
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import retrofit2.Converter

class ResponseBodyConverter<T> internal constructor(private val config: ApiConfig, private val adapter: TypeAdapter<T>) : Converter<ResponseBody, T> {
    private val contentType = "application/json;charset=utf-8"
    private fun parseBody(body: ResponseBody): T? {
        var result: T?=null
        try {
            // MediaType equality is used here, so a body whose type is spelled differently, for
            // example with a space before charset, falls through to the else branch.
            if (body.contentType() == contentType.toMediaTypeOrNull()) {
                result = adapter.fromJson(body.string())
            } else {

                val decrypt = if(config.isEncrypt){
                    DesCrypto.decryptDES(body.string(), "CHANGEME")
                }
                else{
                    body.string()
                }

                result = adapter.fromJson(decrypt)

            }
        } catch (e: Exception) {
            // Any read, decrypt or parse failure is printed and leaves result null. The finally
            // block closes the body in every case.
            e.printStackTrace()
        } finally {
            body.close()
        }
        return result
    }

    override fun convert(value: ResponseBody): T? {
        val parseBody= parseBody(value)
        // Null and non-BaseRsp results skip the hook and are returned unchanged.
        if(parseBody is BaseRsp<*>){
            config.responseBodyInterceptor(parseBody)
        }
       return parseBody
    }

}
