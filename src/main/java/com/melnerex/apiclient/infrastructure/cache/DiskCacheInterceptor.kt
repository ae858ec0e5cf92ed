/*
 * Acts as an OkHttp interceptor for requests that ask for caching through a "cache: true" header
 * or any non-empty Cache-Control header. It stores successful response bodies on disk under a key
 * built from the URL plus any POST form fields. When the network call throws, it can serve the
 * stored body instead as a synthetic 200 response, if fallback is enabled and the request passes
 * the URL exclusions and predicate. The companion state is shared by every instance.
 */
package com.melnerex.apiclient.infrastructure.cache

import android.util.Log
import com.melnerex.apiclient.infrastructure.storage.DiskCache
import java.io.IOException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class DiskCacheInterceptor : Interceptor {

    companion object {
        /**
         * Decides for each request whether fallback may be used, and by default accepts every
         * request.
         */
        private var shouldCache: (request: Request) -> Boolean = { true }
        /**
         * Fallback to a stored body happens only while this is true.
         */
        private var enabled: Boolean = false

        /**
         * Compared by exact string match against the full request URL.
         */
        private val excludedUrls = ArrayList<String>()

        private fun canUseCache(chain: Request): Boolean {
            val url = chain.url.toString()
            val isOk: (request: Request) -> Boolean = shouldCache

            return !excludedUrls.contains(url) && isOk.invoke(chain)
        }
    }

    /**
     * Returns "" for anything other than a POST with a FormBody, so the cache key then depends on
     * the URL alone.
     */
    private fun getBodyParams(request: Request): String {
        val method = request.method
        var params = ""
        if ("POST" == method) {
            val sb = StringBuilder()
            if (request.body is FormBody) {
                val body = request.body as FormBody?
                body?.let {
                    val size = body.size
                    if (size > 0) {
                        for (i in 0 until size) {
                            // Uses encoded names and values, so fields a=1 and b=2 give "a=1,b=2".
                            sb.append(body.encodedName(i)).append("=").append(body.encodedValue(i))
                                .append(",")
                        }
                        // drop the trailing separator
                        sb.delete(sb.length - 1, sb.length)
                    }
                }
                params = sb.toString()
                sb.delete(0, sb.length)
            }
        }
        return params
    }

    private fun getFromDiskCache(chain: Request, startTime: Long): Response? {
        Log.d(
            "DiskCacheInterceptor",
            "--> Try to Get Cache   --------"
        )
        // The key must be built exactly as on the storing path, as url plus params, or lookups
        // would miss.
        val url = chain.url.toUrl().toString()
        val params: String = getBodyParams(chain)
        val cacheValue: String? = DiskCache.instance.get(DiskCache.cacheKey(url + params))
        if (cacheValue == null) {
            Log.d(
                "DiskCacheInterceptor",
                "<-- Get Cache Failure ---------"
            )
            return null
        }
        // Builds a response with the original request attached and no content type on the body,
        // since the stored string carries no headers.
        val response: Response = Response.Builder()
            .code(200)
            .body(ResponseBody.create(null, cacheValue))
            .request(chain)
            .message("from disk cache")
            .protocol(Protocol.HTTP_1_0)
            .build()
        // startTime is taken before the failed network attempt, so this duration includes that
        // attempt.
        val tookMs = System.currentTimeMillis() - startTime
        Log.d("DiskCacheInterceptor",
            "<-- Get Cache: " + response.code + ' ' + response.message + ' ' + url + " (" + tookMs + "ms)"
        )
        Log.d(
            "DiskCacheInterceptor", "$cacheValue"
        )
        return response
    }

    // The original body has already been read, so the response is rebuilt around its content
    private fun copyWithBody(raw: Response, content: String?): Response {
        val oldBody = raw.body
        return Response.Builder()
            .code(raw.code)
            .body(ResponseBody.create(oldBody?.contentType(), content!!))
            .request(raw.request)
            .message(raw.message)
            .protocol(raw.protocol)
            .build()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val useCacheHeader = request.header("cache")
        val cacheControl = request.header("Cache-Control")
        // The check is case-sensitive, so "cache: TRUE" alone does not enable caching.
        val useCache = "true" == useCacheHeader || (cacheControl != null && cacheControl.isNotEmpty())
        if (!useCache) {
            return chain.proceed(request)
        }
        val startTime = System.currentTimeMillis()
        val url = request.url.toUrl().toString()
        var content: String? = null
        val params: String = getBodyParams(request)

        return try {
            val originalResponse = chain.proceed(request)

            if (originalResponse.isSuccessful) {
                // Reading the body with string() consumes it, which is why a copy is returned
                // rather than the original response.
                content = originalResponse.body?.string()
                content?.let {
                    DiskCache.instance.put(DiskCache.cacheKey(url + params), it)
                }
                copyWithBody(originalResponse, content)
            } else {
                // Unsuccessful responses are neither stored nor altered.
                originalResponse
            }
        } catch (e: Exception) {
            e.printStackTrace()

            // Any exception, including one thrown from the success path, lands here, and the
            // request is sent again unless fallback applies.
            if (!enabled || !canUseCache(request)) {
                chain.proceed(request)
            } else {
                // A cache miss also falls back to another network attempt.
                getFromDiskCache(request, startTime) ?: chain.proceed(request)
            }
        }
    }

}
