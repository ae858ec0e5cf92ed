/*
 * Downloads an APK over HTTP through one shared instance into the public Downloads folder, naming
 * the file by the MD5 hex of its URL. download either reuses or deletes any existing file, then
 * streams the body on an OkHttp thread. Every outcome is posted to the main looper for whichever
 * listener is set when it runs. The downloading and autoInstall flags persist across calls and are
 * reset by the dispatchers.
 */
package com.miroto.utillibrary.download

import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.miroto.mumulibrary.extentions.log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class ApkDownloader {

  companion object {
    private val sInstance = ApkDownloader()

    /**
     * Only detaches the listener; an active transfer keeps running, and its posted callbacks find
     * null and do nothing.
     */
    fun cancel() {
      sInstance.clearListener()
    }

    /**
     * 开始下载，依赖ExternalStoragePermission，需要自行申请保存sd卡的权限
     */
    fun start(url: String, listener: DownloadListener?) {
      sInstance.download(url, listener)
    }
  }

  private var listener: DownloadListener? = null
  /**
   * True from enqueue until a finish or success dispatch; while it is set, new start calls only
   * swap the listener.
   */
  private var downloading: Boolean = false
  /**
   * Set after a completed write; it stays true only when success was dispatched with no listener,
   * which lets the next call for the same URL reuse the file.
   */
  private var autoInstall: Boolean = false

  private var connectTimeout = 30
  private var writeTimeout = 30
  private var readTimeout = 30

  private val client by lazy {
    createOkHttpClient()
  }

  private val handler by lazy {
    Handler(Looper.getMainLooper())
  }

  private fun clearListener() {
    this.listener = null
  }

  private fun download(url: String, downloadListener: DownloadListener?) {
    this.listener = downloadListener
    if (downloading) {
      return
    }
    val fileNome = "${md5(url)}.apk"
    val targetFileDir = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS)
    var targetFile = File(targetFileDir, fileNome)
    if (targetFile.exists()) {
      if (autoInstall) {
        dispatchSuccess(targetFile)
        return
      } else {
        // Without the reuse flag, an existing file with the same name is deleted and fetched
        // again.
        targetFile.delete()
      }
    }
    val request = Request.Builder()
        .url(url)
        .build()
    downloading = true
    client.newCall(request).enqueue(object : Callback {
      override fun onFailure(call: Call, e: IOException) {
        dispatchFinish()
      }

      override fun onResponse(call: Call, response: Response) {
        // Any status other than 200 ends as onFinish and writes nothing.
        if (response.code != 200) {
          dispatchFinish()
        } else {
          var input: InputStream? = null
          val buff = ByteArray(1024)
          var progress = 0L
          var total = 0L
          var sum = 0L
          var os: FileOutputStream? = null
          try {
            input = response.body!!.byteStream()
            total = response.body!!.contentLength()
            targetFile = File(targetFileDir, fileNome)
            os = FileOutputStream(targetFile)
            do {
              progress = input!!.read(buff).toLong()
              if (progress == -1L) {
                break
              }
              os!!.write(buff, 0, progress.toInt())
              sum += progress
              // Percent of the announced length, e.g. 512 of 2048 bytes gives 25.
              val progress = (sum * 1.0f / total * 100).toInt()
              dispatchProgress(progress)
            } while (true)
            os!!.flush()
            autoInstall = true
            dispatchSuccess(targetFile)
          } catch (e: Exception) {
            e.log()
            dispatchFinish()
          } finally {
            try {
              if (input != null) {
                input.close()
              }
            } catch (ex: Exception) {
            }
            try {
              if (os != null) {
                os.close()
              }
            } catch (ex: Exception) {
            }
          }
        }
      }
    })
  }

  /**
   * Posts to the main looper because this runs on OkHttp's callback thread; the listener is read
   * again when the runnable runs, so a cancel in between drops the update.
   */
  private fun dispatchProgress(progress: Int) {
    if (listener != null) {
      handler.post(Runnable {
        listener?.onProgress(progress)
      })
    }
  }

  private fun dispatchFinish() {
    downloading = false
    autoInstall = false
    if (listener != null) {
      handler.post(Runnable {
        listener?.onFinish()
      })
    }
  }

  /**
   * Clears autoInstall only when a listener exists, which is how a success with no listener keeps
   * the file for reuse.
   */
  private fun dispatchSuccess(file: File) {
    downloading = false
    if (listener != null) {
      autoInstall = false
      handler.post(Runnable {
        listener?.onSuccess(file)
      })
    }
  }

  private fun createOkHttpClient(): OkHttpClient {
    val builder = OkHttpClient.Builder()

    builder.connectTimeout(connectTimeout.toLong(), TimeUnit.SECONDS)
        .writeTimeout(writeTimeout.toLong(), TimeUnit.SECONDS)
        .readTimeout(readTimeout.toLong(), TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
    return builder.build()
  }

  /**
   * Hashes the URL's bytes and renders each digest byte as two lowercase hex digits, padding
   * single digits with 0 (byte 0x0A becomes "0a"), which gives 32 characters; an empty URL returns
   * an empty string.
   */
  private fun md5(url: String): String {
    var result = ""
    if (!TextUtils.isEmpty(url)) {
      try {
        val md5 = MessageDigest.getInstance("MD5")
        val digest = md5.digest(url.toByteArray())
        var temp: String
        for (i in digest.indices) {
          temp = Integer.toHexString((digest[i].toInt() and 0xff))
          if (temp.length == 1) {
            temp = "0$temp"
          }
          result = result + temp
        }
      } catch (ex: Exception) {

      }
    }
    return result
  }

  interface DownloadListener {
    fun onProgress(progress: Int)
    fun onFinish()
    fun onSuccess(file: File)
  }

}
