/*
 * Turns WebView navigation callbacks into PageLoadListener calls and a "tbs_load_error" event bus
 * post, and cancels pages that have SSL errors. It also routes links: http and file URLs load in
 * place, and other schemes go to an external activity. The owning TbsWebHelper supplies an
 * optional urlInterceptor that is consulted before this routing.
 */
package com.miroto.appshare.tbs

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.manager.ActivityStackManager

class PageLoadClient(private val listener: PageLoadListener?, private val helper: TbsWebHelper): WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        listener?.onLoadFinished(true)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        listener?.onPageStarted()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        listener?.onLoadFinished(false)
        // Here the bus key carries a Boolean true, while the pre-M overload below posts the Int
        // error code under the same key.
        LiveEventBus.get().with("tbs_load_error", Boolean::class.javaObjectType).post(true)
    }


    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Cancelling means a page with a certificate error never goes on loading.
        handler?.cancel()
    }


    override fun shouldOverrideUrlLoading(
        webview: WebView?, url: String
    ): Boolean {


        // If an interceptor is set, its Boolean is returned as is. Only when it is null does the
        // run block apply, and its return true exits the whole method, so those URLs always count
        // as handled.
        return helper.urlInterceptor?.invoke(webview, url) ?: run {
            when {
                // The prefix test also matches https. A URL such as tel:123 fails both tests and
                // becomes an ACTION_VIEW intent.
                url.startsWith("http") || url.startsWith("file") -> webview?.loadUrl(url)
                else -> {
                    try {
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
            return true
        }



    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // On M and later the request-based overload reports errors, and its super call can reach
        // this one, so the check stops double reports.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            listener?.onLoadFinished(false)
            LiveEventBus.get().with("tbs_load_error", Int::class.javaObjectType).post(errorCode)
        }
    }
}
