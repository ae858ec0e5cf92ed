/*
 * Forwards each scroll change, after WebView has handled it, to the one listener set last; a new
 * listener replaces the old, and nothing is forwarded before one is set.
 */
package com.miroto.appshare.tbs

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The app's web view: a WebView that also reports its scroll changes to one listener. */
class TbsWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    private var scrollChangedListener: ScrollChangedListener? = null

    fun setScrollChangedListener(listener: ScrollChangedListener) {
        scrollChangedListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollChangedListener?.onScrollChanged(l, t, oldl, oldt)
    }
}
