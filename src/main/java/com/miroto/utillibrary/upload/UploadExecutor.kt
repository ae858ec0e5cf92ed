/*
 * Runs multipart uploads and cache-folder downloads on one shared OkHttpClient through the private
 * enqueue, which turns each response into listener calls. Every enqueued call ends in onSuccess,
 * onFailure or onError, followed by onComplete. The caller supplies only how a successful response
 * becomes the result string.
 */
package com.miroto.utillibrary.upload

import android.content.Context
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

/**
 * Sends uploads as multipart forms and fetches downloads into the cache folder, reporting to an
 * [UploadListener] from OkHttp's threads.
 */
class UploadExecutor private constructor() {
    private val client = OkHttpClient()

    fun upload(url: String?, formData: FormData?, files: List<File>?, listener: UploadListener) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            formData?.fields?.forEach { (key, value) -> addFormDataPart(key, value) }
            files?.forEach { addFormDataPart("files", it.name, it.asRequestBody("application/octet-stream".toMediaType())) }
        }.build()
        // Progress is reported once, after a successful response, as the summed file sizes over
        // themselves; with no files both values are 0.
        val total = files?.sumOf { it.length() } ?: 0L
        // A null url returns here without enqueuing anything or calling the listener.
        enqueue(Request.Builder().url(url ?: return).post(body).build(), listener) {
            listener.onProgress(total, total, true)
            it.body?.string().orEmpty()
        }
    }

    fun download(context: Context?, url: String?, listener: UploadListener) {
        val dir = context?.cacheDir ?: return
        enqueue(Request.Builder().url(url ?: return).build(), listener) { response ->
            val body = response.body ?: throw IOException("empty body")
            // The file takes the url's last path segment, or the name download when the url ends
            // in a slash. A url ending in /b.apk writes cacheDir/b.apk, replacing any earlier file
            // of that name.
            val file = File(dir, url.substringAfterLast('/').ifEmpty { "download" })
            file.outputStream().use { body.byteStream().copyTo(it) }
            // Reports the bytes written against the declared length, which OkHttp gives as -1 when
            // it is unknown.
            listener.onProgress(file.length(), body.contentLength(), true)
            file.absolutePath
        }
    }

    private fun enqueue(request: Request, listener: UploadListener, onBody: (Response) -> String) {
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener.onError(e)
                listener.onComplete()
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    try {
                        // Codes 200 to 299 count as success. A throw from onBody or from the
                        // listener's own callbacks is sent to onError.
                        if (it.isSuccessful) listener.onSuccess(onBody(it)) else listener.onFailure(it.code.toString(), it.message)
                    } catch (e: Exception) {
                        listener.onError(e)
                    }
                }
                listener.onComplete()
            }
        })
    }

    companion object {
        private val shared by lazy { UploadExecutor() }

        fun getInstance() = shared
    }
}
