/*
 * Applies one fixed set of WebView settings and handles downloads that pages trigger.
 * applySettings enables JavaScript, storage and caching, sets layout and rendering options, and
 * registers handleDownload as the download listener. handleDownload fetches .apk links through the
 * download library and installs them on success, and it hands every other URL to an external
 * viewer.
 */
package com.miroto.appshare.tbs

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import com.download.library.DownloadImpl
import com.download.library.DownloadListenerAdapter
import com.download.library.Extra
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.installApk
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.utillibrary.data.DownloadBean
import java.io.File

internal object TbsWebHelper2 {
    @SuppressLint("SetJavaScriptEnabled")
    internal fun applySettings(webView: WebView) {
        webView.settings.apply {
            this.setAppCachePath(webView.context.cacheDir.absolutePath)
            this.loadsImagesAutomatically = true
            this.javaScriptEnabled = true
            this.useWideViewPort = true
            this.loadWithOverviewMode = true
            this.allowFileAccess = true

            this.setAppCacheEnabled(true)
            this.databaseEnabled = true
            this.domStorageEnabled = true
            // Cached content is used whenever it exists, even if stale, and the network is used
            // only when nothing is cached.
            this.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

            // Zoom is turned off both for gestures and for on-screen controls.
            this.setSupportZoom(false)
            this.builtInZoomControls = false

            this.setRenderPriority(WebSettings.RenderPriority.HIGH)
            this.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN

            // mixedContentMode exists only from Lollipop on, so older versions skip it.
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP)
                this.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        webView.apply {
            // -0x1 is 0xFFFFFFFF, which is opaque white.
            this.setBackgroundColor(-0x1)
            this.isFocusableInTouchMode = true
            this.isFocusable = true
            this.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                handleDownload(url, userAgent, contentDisposition, mimetype, contentLength)
            }
            // Hardware layer rendering is used from KitKat on, and older versions fall back to
            // software rendering.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                this.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            else
                this.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

    }

    private fun handleDownload(
            url: String,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long,
        ) {
            // The test is case-sensitive and covers the whole URL, so app.APK or app.apk?v=2 go to
            // the viewer branch.
            if (url.endsWith(".apk")) {
                DownloadBean("", "", url).apply {
                    this.setContext(ActivityStackManager.getTopActivity())
                    this.setQuickProgress(true)
                    this.setForceDownload(true)

                    this.downloadListenerAdapter = object : DownloadListenerAdapter() {
                        override fun onResult(
                            throwable: Throwable?,
                            uri: Uri,
                            url: String,
                            extra: Extra?,
                        ): Boolean {
                            // The install runs only on a result without an error and with a
                            // readable path. It uses the top activity or, if there is none, the
                            // application context.
                            if (throwable == null) uri.path?.let { path ->
                                installApk(ActivityStackManager.getTopActivity() ?: ActivityStackManager.getApplicationContext(), File(path))
                            }
                            return super.onResult(throwable, uri, url, extra)
                        }
                    }
                    DownloadImpl.getInstance().enqueue(this)
                }
                // The toast appears right after enqueueing, before the download finishes.
                ToastUtils.showText("正在下载，请耐心等待")
            } else {
                try {
                    // NEW_TASK lets the intent start from a non-Activity context, and a missing
                    // handler or a bad URI is caught and logged instead of thrown.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
                    ActivityStackManager.startActivity(intent)
                } catch (ex: Exception) {
                    Log.e(ex)
                }
            }

    }


}
