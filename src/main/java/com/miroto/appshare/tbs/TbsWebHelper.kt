/*
 * Sets up a TbsWebView in one step: create builds a helper and configures it once. Configuring
 * applies the shared settings from TbsWebHelper2, then installs a PageLoadClient and a
 * ProgressChromeClient that both report to the same optional PageLoadListener. A scroll listener
 * is attached only when one is given. The PageLoadClient keeps a reference to this helper so it
 * can read urlInterceptor on every navigation.
 */
package com.miroto.appshare.tbs

import android.webkit.WebView

class TbsWebHelper private constructor() {
    companion object {
        fun create(
            webView: TbsWebView,
            pageLoadListener: PageLoadListener? = null,
            scrollChangedListener: ScrollChangedListener? = null,
        ): TbsWebHelper {
            return TbsWebHelper().apply {
                configure(webView, pageLoadListener, scrollChangedListener)
            }
        }

    }

    /**
     * PageLoadClient checks this before its own routing, and when it is null the default routing
     * applies.
     */
    var urlInterceptor: ((WebView?, String?) -> Boolean)? = null
        private set
    /**
     * 配置客户端
     */
    private fun configure(
        webView: TbsWebView,
        pageLoadListener: PageLoadListener?,
        scrollChangedListener: ScrollChangedListener?,
    ) {
        applySettings(webView)

        setWebViewClient(webView, pageLoadListener)

        setChromeClient(webView, pageLoadListener)
        if (scrollChangedListener != null)
            webView.setScrollChangedListener(scrollChangedListener)

    }

    private fun applySettings(webView: WebView) {
        TbsWebHelper2.applySettings(webView)
    }

    private fun setChromeClient(webView: TbsWebView, pageLoadListener: PageLoadListener?) {
        webView.setWebChromeClient(ProgressChromeClient(pageLoadListener))
    }

    private fun setWebViewClient(webView: TbsWebView, pageLoadListener: PageLoadListener?) {
        webView.setWebViewClient(PageLoadClient(pageLoadListener, this))
    }

}
