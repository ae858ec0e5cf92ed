/*
 * Downloads files over HTTP with one shared OkHttpClient in three ways: asynchronously with
 * listener callbacks, as an RxJava Observable of percentages, or synchronously on the calling
 * thread. Target directories are built from the app's external cache or files path and created on
 * demand. They fall back to the internal cache directory when external storage is unmounted and
 * removable. The asynchronous paths stream the body in 2048-byte chunks on OkHttp's callback
 * thread, and listener events are posted to the main looper. The APK helper resolves a directory,
 * names the file by the URL's md5, and hands the file to installApk when the download completes.
 */
package com.miroto.mumulibrary.download

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.installApk
import com.miroto.mumulibrary.extentions.md5
import com.miroto.mumulibrary.manager.ActivityStackManager
import io.reactivex.Observable
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Objects
import java.util.concurrent.TimeUnit

class FileDownloader private constructor() {

    companion object {
        /**
         * Created lazily by getInstance and reused for every later call.
         */
        private var instance: FileDownloader? = null
        fun getInstance(): FileDownloader {
            if (instance == null)
                instance = FileDownloader()
            return instance!!
        }
    }

    /**
     * Used by all asynchronous downloads; downloadSync derives a short-timeout copy from it
     * through newBuilder.
     */
    private val client = OkHttpClient()

    /**
     * Callbacks for downloadToFile, all delivered on the main thread through the notifier
     * runnables below.
     */
    interface DownloadListener {
        fun onProgress(progress: Int)

        fun onError(exception: Exception)

        fun onComplete()
    }

    /**
     * Captures one progress value so it can be posted to the main looper as a Runnable.
     */
    private class ProgressNotifier(private val listener: DownloadListener, private val progress: Int) : Runnable {
        override fun run() {
            listener.onProgress(progress)
        }
    }

    private class ErrorNotifier(private val listener: DownloadListener, private val exception: Exception) : Runnable {
        override fun run() {
            listener.onError(exception)
        }
    }

    private class CompleteNotifier(private val listener: DownloadListener) : Runnable {
        override fun run() {
            listener.onComplete()
        }
    }

    private fun notifyCompleted(listener: DownloadListener) {
        // Each post builds a new main-looper Handler; the Runnable runs later on the main thread,
        // in posting order.
        Handler(Looper.getMainLooper()).post(CompleteNotifier(listener))
    }

    private fun postProgress(listener: DownloadListener, progress: Int) {
        Handler(Looper.getMainLooper()).post(ProgressNotifier(listener, progress))
    }

    private fun postError(listener: DownloadListener, exception: Exception) {
        Handler(Looper.getMainLooper()).post(ErrorNotifier(listener, exception))
    }

    /**
     * Creates missing parents, then returns the directory, or null if the path still does not
     * exist, for example when mkdirs fails.
     */
    fun ensureDirectory(path: String): File? {
        val dir = File(path)
        if (!dir.exists())
            dir.mkdirs()
        if (dir.exists())
            return dir
        return null
    }

    /**
     * relativeDir is concatenated as-is, so it needs its own leading separator, as in "/download".
     */
    fun resolveCacheDir(relativeDir: String): File? =
            ensureDirectory(getCachePath(ActivityStackManager.getApplication()) + relativeDir)

    fun resolveFilesDir(relativeDir: String): File? =
            ensureDirectory(getFilesPath(ActivityStackManager.getApplication()) + relativeDir)

    // 外部存储不可用且可移除时使用内部缓存目录
    fun getCachePath(context: Context): String? {
        // The internal cache is chosen only when storage is both unmounted and removable;
        // otherwise the external directory is used, and the !! throws if Android returns null for
        // it.
        return if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()
                && Environment.isExternalStorageRemovable()) {
            context.cacheDir.absolutePath
        } else {
            context.externalCacheDir!!.absolutePath
        }
    }

    // 外部存储不可用且可移除时使用内部缓存目录
    fun getFilesPath(context: Context): String? {
        return if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()
                && Environment.isExternalStorageRemovable()) {
            context.cacheDir.absolutePath
        } else {
            context.getExternalFilesDir(null)!!.absolutePath
        }
    }

    /**
     * Returns true as soon as the call is queued. The outcome arrives only through the listener:
     * progress posts, then exactly one of onError or onComplete.
     */
    fun downloadToFile(url: String, file: File, listener: DownloadListener): Boolean {
        val request = Request.Builder().url(url).build()
        //发送任务
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                postError(listener, e)
            }

            override fun onResponse(call: Call, response: Response) {
                var input: InputStream? = null
                val buf = ByteArray(2048)
                var len: Int
                var fos: FileOutputStream? = null
                try {
                    // Any status other than 200, including other 2xx codes, is reported as an
                    // error before the file is opened, so nothing is written.
                    if (response.code != 200) {
                        postError(listener, Exception("http response ${response.code}"))
                        return
                    }
                    input = response.body!!.byteStream()
                    val total = response.body!!.contentLength()
                    var sum: Long = 0
                    fos = FileOutputStream(file)
                    while (input!!.read(buf).also { len = it } != -1) {
                        fos.write(buf, 0, len)
                        sum += len.toLong()
                        // Truncated percentage of contentLength: 1024 of 4096 bytes gives 0.25 *
                        // 100 = 25. It is posted after every chunk, so the same value may repeat.
                        val progress = (sum * 1.0f / total * 100).toInt()
                        // 下载中
                        postProgress(listener, progress)
                    }
                    fos.flush()
                    // 下载完成
                    notifyCompleted(listener)
                } catch (e: Exception) {
                    postError(listener, e)
                } finally {
                    try {
                        input?.close()
                        fos?.close()
                    } catch (e: IOException) {
                        Log.e(e)
                    }
                }
            }
        })
        return true
    }

    fun downloadToRelativeDir(url: String, relativeDir: String, fileName: String, listener: DownloadListener): Boolean {
            // The elvis return yields false without starting a request when the directory cannot
            // be created.
            return downloadToFile(url, File(resolveFilesDir(relativeDir) ?: return false, fileName), listener)
    }

    /**
     * Used by downloadApk: ignores progress, shows a toast and logs on error, and installs the
     * finished file on completion.
     */
    class FileSaveListener(private val file: File) : DownloadListener {

        override fun onProgress(progress: Int) {}

        override fun onError(exception: Exception) {
            ToastUtils.showText("下载失败", 0)
            Log.e(exception)
        }

        override fun onComplete() {
            installApk(ActivityStackManager.getApplicationContext(), File(file.path))
        }
    }

    fun downloadApk(url: String, saveDir: String? = null): Boolean {
        val fileName = "${md5(url)}.apk"
        // Defaults to the "/download" subfolder of the files path; a supplied saveDir also needs a
        // leading separator.
        val dir = if (saveDir == null) resolveFilesDir("/download") else resolveFilesDir(saveDir)
        if (dir == null) return false
        val file = File(dir, fileName)
        //5分钟内已下载的文件不再重复下载
        if (file.exists()) {
            // A file modified within the last 300000 ms is treated as fresh. One written 4 minutes
            // ago returns true with no request and no install. One from 6 minutes ago is deleted
            // and fetched again.
            if (System.currentTimeMillis() - file.lastModified() <= 1000 * 60 * 5) {
                return true
            } else {
                file.delete()
            }
        }
        getInstance().downloadToFile(url, file, FileSaveListener(file))
        // The toast appears right after the request is queued, before any bytes arrive.
        ToastUtils.showText("开始下载,请稍候...", 0)
        return true
    }

    /**
     * Each subscription starts its own request and emits percentages as the body streams, then
     * completes. Failure is signalled by emitting -1 followed by onComplete, not onError, so
     * subscribers check for -1.
     */
    fun downloadWithProgress(url: String, file: File): Observable<Int> = Observable.create { emitter ->
        fun fail(e: Exception?) {
            if (e != null)
                Log.e(e)
            emitter.onNext(-1)
            emitter.onComplete()
        }
        val request = Request.Builder().url(url).build()
        //发送任务
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                fail(e)
            }

            override fun onResponse(call: Call, response: Response) {
                var input: InputStream? = null
                val buf = ByteArray(2048)
                var len: Int
                val total = response.body!!.contentLength()
                var fos: FileOutputStream? = null
                try {
                    if (response.code != 200) {
                        fail(null)
                        return
                    }
                    input = response.body!!.byteStream()
                    var sum: Long = 0
                    fos = FileOutputStream(file)
                    while (input!!.read(buf).also { len = it } != -1) {
                        fos.write(buf, 0, len)
                        sum += len.toLong()
                        val progress = (sum * 1.0f / total * 100).toInt()
                        // 下载中
                        emitter.onNext(progress)
                    }
                    fos.flush()
                    // 下载完成
                    emitter.onComplete()
                } catch (e: Exception) {
                    fail(e)
                } finally {
                    try {
                        input?.close()
                        fos?.close()
                    } catch (e: IOException) {
                        fail(e)
                    }
                }
            }
        })
    }

    fun downloadInDirWithProgress(url: String, relativeDir: String, fileName: String): Observable<Int> {
        val absoluteDir = resolveFilesDir(relativeDir)
        // Throws NullPointerException with this message when the directory cannot be created,
        // before any Observable is returned.
        Objects.requireNonNull(absoluteDir, "absoluteDir is null")
        return downloadWithProgress(url, File(absoluteDir, fileName))
    }

    /**
     * Blocks the calling thread. Returns true only after a 2xx body is fully written, and false on
     * any other status, a timeout or any exception, which is logged.
     */
    fun downloadSync(url: String, file: File): Boolean {
        val request = Request.Builder().url(url).build()
        try {
            // The derived client keeps the shared client's other settings but waits at most 1 s to
            // connect and 5 s for the whole call.
            val response = client.newBuilder()
                    .connectTimeout(1, TimeUnit.SECONDS)//设置连接超时时间
                    .readTimeout(5, TimeUnit.SECONDS)//设置读取超时时间
                    .callTimeout(5, TimeUnit.SECONDS)
                    .build().newCall(request).execute()
            // use closes the response, and with it the body stream, on every exit, including the
            // early return of true.
            response.use {
                if (response.isSuccessful) {
                    val buf = ByteArray(2048)
                    var len: Int
                    val input = response.body!!.byteStream()
                    FileOutputStream(file).use { fos ->
                        response.body!!.contentLength()
                        while (input.read(buf).also { len = it } != -1) {
                            fos.write(buf, 0, len)
                        }
                        fos.flush()
                    }
                    return true
                }
            }
        } catch (e: Exception) {
            Log.e(e)
        }
        return false
    }
}
