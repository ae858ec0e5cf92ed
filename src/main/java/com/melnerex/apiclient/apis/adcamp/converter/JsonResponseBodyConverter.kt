/*
 * Turns each Retrofit response body into T. Bodies labelled exactly as JSON are parsed directly;
 * all others are first DES-decrypted when ApiConfig.isEncrypt is set. A BaseRsp result is then
 * passed to ApiConfig.responseBodyInterceptor. The error bodies built by NetworkErrorInterceptor
 * use the same content-type string, so they skip decryption.
 */
package com.melnerex.apiclient.apis.adcamp.converter

import com.google.gson.TypeAdapter
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.infrastructure.DesCrypto
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import retrofit2.Converter

internal class JsonResponseBodyConverter<T>
constructor(
    private val apiConfig: ApiConfig,
    private val adapter: TypeAdapter<T>
) : Converter<ResponseBody, T> {
    private val jsonContentType = "application/json;charset=utf-8"
    private fun parseBody(value: ResponseBody):T?{
         try {
             // Each branch reads value.string() only once, because a response body stream can be
             // consumed a single time.
             return if (value.contentType() == jsonContentType.toMediaTypeOrNull()) {
                 //解析服务器异常
                 adapter.fromJson(value.string())
             } else {
                 val json = if(apiConfig.isEncrypt){
                     DesCrypto.decrypt(value.string(), "YOUR_KEY")
                 }else{
                     value.string()
                 }
                 adapter.fromJson(json)
             }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            value.close()
        }
       return  null
    }

    override fun convert(value: ResponseBody): T? {
      return  parseBody(value)?.also {
            if(it is BaseRsp<*>){
               apiConfig.responseBodyInterceptor(it )
            }
        }
    }

}
