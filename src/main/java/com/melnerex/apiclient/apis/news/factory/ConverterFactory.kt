/*
 * Plugs the news JSON converters into Retrofit. Any response type gets a ResponseBodyConverter
 * over a Gson adapter for exactly that type, and every request body, whatever its declared type,
 * uses one RequestBodyConverter; both receive the news ApiConfig.
 */
package com.melnerex.apiclient.apis.news.factory

import com.google.gson.reflect.TypeToken
import com.melnerex.apiclient.apis.news.ApiConfig
import com.melnerex.apiclient.apis.news.converter.RequestBodyConverter
import com.melnerex.apiclient.apis.news.converter.ResponseBodyConverter
import com.melnerex.apiclient.infrastructure.GsonHolder
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Wraps every request in the BaseReq envelope and reads every answer, through the JSON converters.
 */
class ConverterFactory private constructor(private val apiConfig: ApiConfig) : Converter.Factory() {

    /**
     * Returning non-null for every type means Retrofit never consults a converter factory
     * registered after this one.
     */
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> =
        ResponseBodyConverter(apiConfig, GsonHolder.gson.getAdapter(TypeToken.get(type)))

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody> = RequestBodyConverter<Any>(apiConfig, GsonHolder.gson)

    /**
     * Unnamed companion: Java calls ConverterFactory.Companion.create(config), the only way past
     * the private constructor.
     */
    companion object {
        fun create(apiConfig: ApiConfig) = ConverterFactory(apiConfig)
    }
}
