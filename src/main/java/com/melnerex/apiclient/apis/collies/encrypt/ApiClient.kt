/*
 * Builds Retrofit instances from one process-wide OkHttp client and a shared 20 MB disk cache.
 * Each call derives a client with 30-second timeouts and error, cache and body-logging
 * interceptors. Encrypted configs then get a direct connection, and plain ones get Host and Sign
 * headers. The singleton keeps no per-config state, so createRetrofit can serve several configs.
 */
package com.melnerex.apiclient.apis.collies.encrypt

import android.os.Environment
import com.melnerex.apiclient.apis.collies.ApiConfig
import com.melnerex.apiclient.apis.collies.factory.ConverterFactory
import com.melnerex.apiclient.apis.collies.interceptor.ErrorInterceptor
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
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class ApiClient private constructor() {

	// Signature built from a salt and the current date and hour
	private fun sign(): String {
		return try {
			// Every request within one hour hashes the same salt plus a "yyyy-MM-dd HH" string, so
			// they share a signature. If hashing throws, an empty string is sent.
			md5("SIGN_SALT_PLACEHOLDER" + SimpleDateFormat("yyyy-MM-dd HH").format(Date(System.currentTimeMillis())))
		} catch (e: Exception) {
			e.printStackTrace()
			""
		}
	}

	fun createRetrofit(apiConfig: ApiConfig): Retrofit {
		// newBuilder shares the base client's connection pool and dispatcher, so every Retrofit
		// built here reuses the same connections.
		val okHttpClient = httpClient.newBuilder()
			.readTimeout(30L, TimeUnit.SECONDS)
			.writeTimeout(30L, TimeUnit.SECONDS)
			.connectTimeout(30L, TimeUnit.SECONDS)
			.retryOnConnectionFailure(true)
			.cache(cache)
			.addInterceptor(ErrorInterceptor(apiConfig))
			.addNetworkInterceptor(NetworkInterceptor())
			.addInterceptor(DiskCacheInterceptor())
			.addInterceptor(createLoggingInterceptor())
			.run {
				when (true) {
					// Encrypted configs bypass any system proxy and carry no Host or Sign header.
					apiConfig.isEncrypt -> proxy(Proxy.NO_PROXY).build()
					else -> addInterceptor(createHeaderInterceptor(apiConfig)).build()
				}
			}
		val retrofit = Retrofit.Builder()
			.client(okHttpClient)
			.baseUrl(apiConfig.apiHost)
			.addConverterFactory(ConverterFactory.Factory.create(apiConfig))
			.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
			.build()
		return retrofit
	}

	private fun createHeaderInterceptor(config: ApiConfig): Interceptor {
		return HostSignInterceptor(config, this)
	}

	private fun createLoggingInterceptor(): Interceptor {
		val interceptor = HttpLoggingInterceptor()
		interceptor.level = HttpLoggingInterceptor.Level.BODY
		return interceptor
	}

	class HostSignInterceptor(private val apiConfig: ApiConfig, private val apiClient: ApiClient) :
		Interceptor {
		override fun intercept(chain: Interceptor.Chain): Response {
			var request = chain.request(); request = request.newBuilder()
			.header("Host", apiConfig.apiHost.replace("http://", ""))
			.header("Sign", apiClient.sign())
			.build()
			return chain.proceed(request)
		}
	}

	companion object {
		@Volatile private var instance: ApiClient? = null

		/**
		 * The cache sits under the JVM temp directory, or under the data directory path when that
		 * property is unset.
		 */
		private var cacheDir = System.getProperty("java.io.tmpdir", Environment.getDataDirectory().absolutePath) + "/collies_encrypt_retrofit_client_caches"

		private var cache = Cache(File(cacheDir), 20L * 1024 * 1024)

		private val httpClient: OkHttpClient = OkHttpClient()

		fun getInstance(): ApiClient? {
			if (instance == null) {
				synchronized(ApiClient::class.java) {
					if (instance == null) instance = ApiClient()
				}
			}
			return instance
		}

	}
}
