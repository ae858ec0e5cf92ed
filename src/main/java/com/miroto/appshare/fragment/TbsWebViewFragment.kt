/*
 * Shows the web page named by the fragment's url and title arguments in a TbsWebView, with this
 * fragment registered as its page-load and scroll listener. Load callbacks show, advance and hide
 * the progress bar, and the toolbar and back handling step back through web history first. Leaving
 * through the close button, or through back when there is no history, calls claimTutorialPrize.
 * For the Tutorial page key only, that method requests a prize once more than 60,000 ms have
 * passed since initView. It records the claim time in preferences so later visits skip it.
 */
package com.miroto.appshare.fragment

import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import android.widget.ProgressBar
import com.miroto.appshare.R
import com.miroto.appshare.data.enums.StaticPageKey
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.tbs.PageLoadListener
import com.miroto.appshare.tbs.ScrollChangedListener
import com.miroto.appshare.tbs.TbsWebHelper
import com.miroto.appshare.tbs.TbsWebView
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.utillibrary.widget.TopToolBar

class TbsWebViewFragment : BaseFragment(), PageLoadListener, ScrollChangedListener {

    /**
     * Holds the stored claim time; the default 0L means no prize has been recorded yet.
     */
    private val browseEarnGuideStore =
        SharedPreferenceProperty(
            StringKeyProvider("browse_earn_guide"),
            Long::class.javaObjectType,
            0L
        )
    /**
     * Reads and writes of browseEarnGuide go through browseEarnGuideStore.
     */
    private var browseEarnGuide by browseEarnGuideStore

    // Moment the page was opened; the tutorial prize needs at least a minute of reading
    private var openedAtMillis = 0L

    override fun getLayoutId(): Int = R.layout.fragment_tbs_webview


    override fun initView(view: View) {
        // Set before the argument checks, so the reading time is always measured from view
        // creation.
        openedAtMillis = System.currentTimeMillis()
        // With no arguments, or a null or empty url, there is nothing to show, so the fragment
        // pops itself.
        if (arguments == null) {
            pop()
            return
        }
        val url = requireArguments().getString("url")
        if (url.isNullOrEmpty()) {
            pop()
            return
        }
        val title = requireArguments().getString("title")
        requireView().findViewById<TopToolBar>(R.id.top_tool_bar).setTitle(title)
        val webView = requireView().findViewById<TbsWebView>(R.id.web_view)
        // Listeners are wired up before loadUrl so that the load's callbacks reach this fragment.
        TbsWebHelper.create(webView, this, this)
        webView.loadUrl(url)

        requireView().findViewById<TopToolBar>(R.id.top_tool_bar).setOnTopBarClickListener(
            object : TopToolBar.OnTopBarClickListener {
                override fun onRightClick(v: View?) {
                    showOptionsMenu(requireView().findViewById<TopToolBar>(R.id.top_tool_bar).mRightIv)
                }

                // Only steps back in web history; when there is none, this does nothing and the
                // page stays open.
                override fun onBackClick(v: View?) {
                    val webView = requireView().findViewById<TbsWebView>(R.id.web_view)
                    if (webView.canGoBack()) {
                        webView.goBack()
                    }
                }

                // Close tries the prize before leaving, the same path as back with no history
                // left.
                override fun onCloseClick(v: View?) {
                    claimTutorialPrize()
                    pop()
                }
            })
    }

    private fun showOptionsMenu(v: View) {
        val optionsMenu = PopupMenu(activity, v)
        optionsMenu.inflate(R.menu.menu_tbs_web_view)
        // Only the refresh item is consumed; returning false leaves other items unhandled.
        optionsMenu.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.item_refresh) {
                requireView().findViewById<TbsWebView>(R.id.web_view).reload()
                true
            } else {
                false
            }
        }
        optionsMenu.show()
    }

    /**
     * The float is truncated, so 57.9 shows as 57; the view?. call makes callbacks that arrive
     * after the view is gone do nothing.
     */
    override fun onProgress(progress: Float) {
        view?.findViewById<ProgressBar>(R.id.progress_bar)?.apply {
            this.progress = progress.toInt()
        }
    }

    override fun onPageStarted() {
        view?.findViewById<ProgressBar>(R.id.progress_bar)?.apply {
            this.visibility = View.VISIBLE
        }
    }

    /**
     * The bar is hidden whether or not the load succeeded.
     */
    override fun onLoadFinished(success: Boolean) {
        view?.findViewById<ProgressBar>(R.id.progress_bar)?.apply {
            this.visibility = View.GONE
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
    }

    /**
     * Returns silently when there is no page key (as with newInstance), when a claim time is
     * already stored, or when the key is not Tutorial. Closing 45,000 ms after opening shows a
     * toast and claims nothing; closing at 61,000 ms requests the prize.
     */
    private fun claimTutorialPrize() {
        val staticPageKey = arguments?.getSerializable("static_page_key")
        staticPageKey ?: return
        if (browseEarnGuide != 0L) return
        if (staticPageKey is StaticPageKey && staticPageKey == StaticPageKey.Tutorial) {
            if (System.currentTimeMillis() - openedAtMillis > 60_000) {
                AdCampApiClientDataManager.getBrowseStrategyPrize {
                    // The claim time is written only if getBrowseStrategyPrize invokes this
                    // callback; otherwise it stays 0L and a later exit can try again.
                    browseEarnGuide = System.currentTimeMillis()
                }
            } else {
                ToastUtils.showText("请耐心看完攻略！")
            }
        }
    }

    /**
     * Web history consumes back first, and the prize is attempted only when leaving the fragment.
     */
    override fun onBackPressedSupport(): Boolean {
        val webView = requireView().findViewById<TbsWebView>(R.id.web_view)
        return when {
            webView.canGoBack() -> {
                webView.goBack()
                true
            }
            else -> {
                claimTutorialPrize()
                super.onBackPressedSupport()
            }
        }
    }


    override fun onDestroyView() {
        // The web view is destroyed while the view can still be looked up, before the base class
        // tears the view down.
        view?.findViewById<TbsWebView>(R.id.web_view)?.destroy()
        super.onDestroyView()
    }

    /**
     * Only newInstanceWithPageKey stores a page key, so pages built with newInstance never request
     * a prize.
     */
    companion object Factory {
        fun newInstance(title: String?, url: String?): TbsWebViewFragment {
            return TbsWebViewFragment().apply {
                this.arguments = Bundle().apply {
                    this.putString("title", title)
                    this.putString("url", url)
                }
            }
        }

        fun newInstanceWithPageKey(title: String?, url: String?, staticPageKey: StaticPageKey): TbsWebViewFragment {
            return TbsWebViewFragment().apply {
                this.arguments = Bundle().apply {
                    this.putString("title", title)
                    this.putString("url", url)
                    this.putSerializable("static_page_key", staticPageKey)
                }
            }
        }
    }
}
