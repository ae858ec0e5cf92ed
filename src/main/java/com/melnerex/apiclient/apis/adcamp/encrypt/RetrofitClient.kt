/*
 * Builds Retrofit instances from an ApiConfig. Each one derives from one shared OkHttpClient and
 * disk cache, and adds error, caching and logging interceptors. In non-encrypted mode it also adds
 * a signing interceptor that sets Host and an hourly Sign header on every request. Responses go
 * through converters built from the same config and are exposed as RxJava 2 types.
 */
package com.melnerex.apiclient.apis.adcamp.encrypt

import android.os.Handler
import android.os.Looper
import com.melnerex.apiclient.apis.adcamp.ApiConfig
import com.melnerex.apiclient.apis.adcamp.converter.ResponseConverters
import com.melnerex.apiclient.apis.adcamp.interceptor.NetworkErrorInterceptor
import com.melnerex.apiclient.infrastructure.md5
import com.melnerex.apiclient.infrastructure.cache.DiskCacheInterceptor
import com.melnerex.apiclient.infrastructure.cache.NetworkInterceptor
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class RetrofitClient private constructor() {

    companion object {

        @Volatile
        private var instance: RetrofitClient? = null

        /**
         * Double-checked locking: the volatile field and the second null check inside the lock
         * keep concurrent first calls from creating two instances.
         */
        fun getInstance(): RetrofitClient? {
            if (instance == null) {
                synchronized(RetrofitClient::class.java) {
                    if (instance == null) {
                        instance = RetrofitClient()
                    }
                }
            }
            return instance
        }

        //磁盘缓存路径
        private var cacheDirPath: String =
            System.getProperty("java.io.tmpdir") + "/adcamp_encrypt_retrofit_client_caches"

        //缓存20M
        private var httpCache: Cache = Cache(File(cacheDirPath), 20971520)

        private val httpClient = OkHttpClient()

    }

    /**
     * Hashes a fixed prefix plus the current time truncated to the hour in the default time zone,
     * so all requests within one hour share a sign; if hashing throws, the empty initial value is
     * returned.
     */
    private fun buildSign(): String {
        var sign = ""
        try {
            sign = md5("examplesoft" + (SimpleDateFormat("yyyy-MM-dd HH")).format(Date(System.currentTimeMillis())))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return sign
    }

    private fun createLoggingInterceptor(): Interceptor {
        var logging: Interceptor? = null
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        logging = httpLoggingInterceptor
        return logging
    }

    /**
     * 签名
     */
    private fun createSignInterceptor(config:ApiConfig): Interceptor {
        return SignInterceptor(config,this)
    }

    /**
     * 签名 拦截器
     */
    class SignInterceptor(
        private val config:ApiConfig,
        private val client: RetrofitClient
    ) : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val oldRequest = chain.request()
            val newBuilder = oldRequest.newBuilder()
            val url = config.apiHost.replace("http://", "")
            newBuilder.header("Host", url)
            newBuilder.header(
                "Sign", client.buildSign()
            )
            val build = newBuilder.build()
            return chain.proceed(build)
        }
    }

    fun createRetrofit(apiConfig: ApiConfig): Retrofit {

        // Application interceptors run in the order added, so NetworkErrorInterceptor wraps the
        // disk-cache and logging stages. The network interceptor runs only for calls that reach
        // the network. The 20 MB cache is shared by every client built here.
        var client = httpClient.newBuilder()
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .cache(httpCache)
            .addInterceptor(NetworkErrorInterceptor(apiConfig))
            .addNetworkInterceptor(NetworkInterceptor())
            .addInterceptor(DiskCacheInterceptor())
            .addInterceptor(createLoggingInterceptor())

        // Signing is appended after logging, so the logged request lacks the Host and Sign
        // headers; encrypted mode skips signing and bypasses any system proxy instead.
        if (apiConfig.isEncrypt){
            client = client.proxy(Proxy.NO_PROXY)
        }else{
            client = client.addInterceptor(createSignInterceptor(apiConfig))
        }

        // Retrofit rejects a base URL that is not a valid http or https URL, so apiHost must be
        // set first; the shared default empty host throws here.
        return Retrofit.Builder()
            .client(client.build())
            .baseUrl(apiConfig.apiHost)
            .addConverterFactory(
                ResponseConverters.create(apiConfig)
            )
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            // Enqueued calls answer on the main thread, as Retrofit's Android platform does.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
    }
}
