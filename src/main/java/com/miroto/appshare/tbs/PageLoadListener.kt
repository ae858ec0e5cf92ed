/*
 * Receives load progress, page start and success or failure from the WebView clients.
 */
package com.miroto.appshare.tbs

interface PageLoadListener {

    fun onProgress(progress: Float)
    fun onLoadFinished(success: Boolean)
    fun onPageStarted()
}
