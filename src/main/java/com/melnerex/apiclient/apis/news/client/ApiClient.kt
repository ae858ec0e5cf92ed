/*
 * Builds Retrofit instances for the news API on top of one shared OkHttpClient and a 20 MiB disk
 * cache under the system temp directory. createRetrofit derives a client with 30-second timeouts.
 * It adds the header, disk cache and logging interceptors in that order, plus a network
 * interceptor, and adds the sign interceptor last only when encryption is off. The resulting
 * Retrofit uses a ConverterFactory built from the same ApiConfig and returns RxJava2 call types.
 * ApiClient itself is a lazily created singleton, and SignInterceptor calls back into it for the
 * hourly signature.
 */
package com.melnerex.apiclient.apis.news.client

import com.melnerex.apiclient.apis.news.ApiConfig
import com.melnerex.apiclient.apis.news.factory.ConverterFactory
import com.melnerex.apiclient.apis.news.interceptor.HeaderInterceptor
import com.melnerex.apiclient.infrastructure.md5
import com.melnerex.apiclient.infrastructure.cache.DiskCacheInterceptor
import com.melnerex.apiclient.infrastructure.cache.NetworkInterceptor
import java.io.File
import java.net.Proxy
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class ApiClient private constructor() {

    /**
     * Hashes the salt followed by the current local time formatted down to the hour, so every
     * request within the same clock hour carries the same signature. Any exception yields an empty
     * string instead of failing the request.
     */
    private fun buildSignature(): String {
        return try {
            val sdfTime = SimpleDateFormat("yyyy-MM-dd HH")
            val time: String = sdfTime.format(Date(System.currentTimeMillis()))
            val signature = "YOUR_SIGN_SALT"
            md5(signature + time)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }



    private fun createLoggingInterceptor(): Interceptor {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY //包含请求信息和响应信息,调试阶段可以用
        return logging
    }

    /**
     * 描述: 创建ApiRetrofit
     */

    fun createRetrofit(apiConfig: ApiConfig): Retrofit {
        // newBuilder keeps baseClient's connection pool and dispatcher while giving each ApiConfig
        // its own interceptors. Because logging is added before the sign interceptor, logged
        // requests lack the Sign and rewritten Host headers.
        val okHttpClient = baseClient.newBuilder()
            .readTimeout(30, TimeUnit.SECONDS). //设置读取超时时间
            writeTimeout(30, TimeUnit.SECONDS). //设置写的超时时间
            connectTimeout(30, TimeUnit.SECONDS). //设置连接超时时间
            retryOnConnectionFailure(true).cache(cache)
            .addInterceptor(HeaderInterceptor(apiConfig))
            .addNetworkInterceptor(NetworkInterceptor())
            .addInterceptor(DiskCacheInterceptor())
            .addInterceptor(createLoggingInterceptor())
            .run {
                // In encrypted mode the client connects without a proxy and sends no Sign header.
                // In plain mode SignInterceptor runs as the last application interceptor.
                if(apiConfig.isEncrypt)
                 proxy(Proxy.NO_PROXY).build()
                 else
                 addInterceptor(createSignInterceptor(apiConfig)).build()
            }


        //创建Retrofit对象
        return Retrofit.Builder().client(okHttpClient)
            .baseUrl(apiConfig.apiHost).addConverterFactory(ConverterFactory.create(apiConfig)) //设置数据解析器
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    private fun createSignInterceptor(config:ApiConfig): Interceptor {
        return SignInterceptor(config,this)
    }

    class SignInterceptor(private val config :ApiConfig,private val client:ApiClient) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val request: Request = chain.request()
            val compressedRequest =  request.newBuilder()
                .header("Host", config.apiHost.replace("http://",""))
                .header("Sign",client.buildSignature())
                .build()

            return chain.proceed(compressedRequest)
        }

    }

    companion object {
        @Volatile
        private var instance: ApiClient? = null
        fun getInstance(): ApiClient? {
            if (instance == null) {
                synchronized(ApiClient::class.java) {
                    if (instance == null) {
                        instance = ApiClient()
                    }
                }
            }
            return instance
        }

        /** 缓存路径  */
        private var cacheDirPath = System.getProperty("java.io.tmpdir") + "/news_encrypt_retrofit_client_caches"

        /** 缓存大小 20m */
        private var cache = Cache(File(cacheDirPath), (20 * 1024 * 1024).toLong())

        /**
         * The shared base that every createRetrofit client is derived from.
         */
        private val baseClient = OkHttpClient()


    }



}
