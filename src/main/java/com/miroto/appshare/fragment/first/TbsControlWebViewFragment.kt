/*
 * Shows a controller page bundled in the app's assets full screen, in a TbsWebView with JsBridge
 * exposed to the page's scripts as jnsdk. The fragment is the view's page-load and scroll listener
 * and drives the progress bar from those callbacks. Back steps through web history before the base
 * fragment handles it, and the web view is destroyed along with the fragment's view.
 */
package com.miroto.appshare.fragment.first

import android.view.View
import com.miroto.appshare.R
import com.miroto.appshare.reward.JsBridge
import com.miroto.appshare.tbs.PageLoadListener
import com.miroto.appshare.tbs.ScrollChangedListener
import com.miroto.appshare.tbs.TbsWebHelper
import com.miroto.appshare.tbs.TbsWebView
import com.miroto.mumulibrary.base.BaseFragment
import android.widget.ProgressBar

class TbsControlWebViewFragment : BaseFragment(), PageLoadListener,
    ScrollChangedListener {
    private val controllerUrl: String = "file:///android_asset/controller/index.html"

    override fun getLayoutId(): Int = R.layout.fragment_tbs_full_sceen_webview

    override fun initView(view: View) {
        with(requireView().findViewById<TbsWebView>(R.id.web_view)) {
            TbsWebHelper.create(this, this@TbsControlWebViewFragment, this@TbsControlWebViewFragment)
            // The bridge is added before loadUrl so that it is registered before the controller
            // page is loaded.
            this.addJavascriptInterface(JsBridge(), "jnsdk")
            this.loadUrl(controllerUrl)
        }
    }

    override fun onProgress(progress: Float) {
        // Fractional progress is truncated; requireView throws if this runs after the view is
        // gone.
        requireView().findViewById<ProgressBar>(R.id.progress_bar).progress = progress.toInt()
    }

    override fun onPageStarted() {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE


    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    }

    override fun onLoadFinished(success: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
    }

    /**
     * Returns true after stepping back in web history; otherwise the base fragment decides.
     */
    override fun onBackPressedSupport(): Boolean {
        val webView = requireView().findViewById<TbsWebView>(R.id.web_view)
        return when {
            webView.canGoBack() -> {
                webView.goBack()
                true
            }
            else -> super.onBackPressedSupport()
        }
    }

    override fun onDestroyView() {
        view?.findViewById<TbsWebView>(R.id.web_view)?.destroy()
        super.onDestroyView()
    }

}
