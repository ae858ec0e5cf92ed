/*
 * Forwards WebView load progress, an Int from 0 to 100, to the listener as a Float, so 42 becomes
 * 42.0.
 */
package com.miroto.appshare.tbs

import android.webkit.WebChromeClient
import android.webkit.WebView

class ProgressChromeClient(private val listener: PageLoadListener?) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        listener?.onProgress(newProgress.toFloat())
    }
}
