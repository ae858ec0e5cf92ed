/*
 * Plugs the adcamp JSON converters into Retrofit. Each response type gets a
 * JsonResponseBodyConverter built on a Gson adapter for exactly that type. Every request body uses
 * one JsonRequestBodyConverter, whatever its declared type.
 */
package com.melnerex.apiclient.apis.adcamp.converter

import com.google.gson.reflect.TypeToken
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.infrastructure.GsonHolder
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Wraps every request in the BaseReq envelope and reads every answer, through the JSON converters.
 */
class ResponseConverters private constructor(private val apiConfig: ApiConfig) : Converter.Factory() {

    /**
     * Because this returns a converter for every type, Retrofit never consults a converter factory
     * registered after this one.
     */
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> =
        JsonResponseBodyConverter(apiConfig, GsonHolder.gson.getAdapter(TypeToken.get(type)))

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody> = JsonRequestBodyConverter<Any>(apiConfig, GsonHolder.gson)

    companion object {
        // The constructor is private, so this is the only entry; Java reaches it as
        // ResponseConverters.Companion.create(config).
        fun create(apiConfig: ApiConfig) = ResponseConverters(apiConfig)
    }
}
