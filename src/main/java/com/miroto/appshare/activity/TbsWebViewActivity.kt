/*
 * Shows the page named by the launching intent's "url" extra in an embedded web view, with a
 * progress bar driven by the page-load callbacks and a toolbar for back, refresh and close.
 * onCreate runs first: it records the launch time, checks the extras and passes the view plus this
 * activity, as both listeners, to TbsWebHelper.create before loading. Leaving through close, or
 * through a back press with no web history left, calls claimBrowseEarnPrize, which may request a
 * one-time prize for the tutorial page based on the launch time and a timestamp kept in
 * preferences.
 */
package com.miroto.appshare.activity

import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import com.miroto.appshare.R
import com.miroto.appshare.data.enums.StaticPageKey
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.tbs.PageLoadListener
import com.miroto.appshare.tbs.ScrollChangedListener
import com.miroto.appshare.tbs.TbsWebHelper
import com.miroto.mumulibrary.base.BaseFragmentActivity
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.mumulibrary.extentions.showText
import com.miroto.utillibrary.widget.TopToolBar
import kotlinx.android.synthetic.main.fragment_tbs_webview.*

class TbsWebViewActivity : BaseFragmentActivity(), PageLoadListener, ScrollChangedListener {

    // Set in onCreate and read by claimBrowseEarnPrize, which needs more than 60 seconds to have
    // passed since then.
    private var lastLaunchTime: Long = 0

    private fun showOptionsMenu(view: View) {
        val popupMenu = PopupMenu(this, view)
        popupMenu.inflate(R.menu.menu_tbs_web_view)
        popupMenu.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.item_refresh) {
                web_view.reload()
                true
            } else false
        }
        popupMenu.show()
    }

    // Persisted under "browse_earn_guide" with default 0; 0 means no claim is recorded, and after
    // a successful request it holds the claim time.
    private val browseEarnGuideStore = SharedPreferenceProperty({ "browse_earn_guide" }, Long::class.javaObjectType, 0L)
    private var browseEarnGuide: Long by browseEarnGuideStore

    private fun claimBrowseEarnPrize() {
        intent?.let {
            val staticPageKey = it.getSerializableExtra("static_page_key")
            if (staticPageKey != null) {
                if (browseEarnGuide == 0L) {
                    if (staticPageKey is StaticPageKey) {
                        if (staticPageKey == StaticPageKey.Tutorial) {
                            // Example: launched at t and left at t+45000 ms gives 45000, not over
                            // 60_000, so the message is shown; left at t+61000, the prize is
                            // requested.
                            if (System.currentTimeMillis() - lastLaunchTime > 60_000) {
                                AdCampApiClientDataManager.getBrowseStrategyPrize {
                                    browseEarnGuide = System.currentTimeMillis()
                                }
                            } else {
                                showText("请耐心看完攻略！")
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onPageStarted() {
        progress_bar.visibility = View.VISIBLE
    }

    override fun onProgress(progress: Float) {
        progress_bar.progress = progress.toInt()
    }

    override fun onLoadFinished(finished: Boolean) {
        progress_bar.visibility = View.GONE
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {

    }

    // Web history is used up first; only when none remains does the claim run and the activity
    // close.
    override fun onBackPressedSupport() {
        if (web_view.canGoBack()) {
            web_view.goBack()
        } else {
            claimBrowseEarnPrize()
            super.onBackPressedSupport()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_tbs_webview)
        lastLaunchTime = System.currentTimeMillis()
        // A missing intent, a missing "url" or an empty one finishes the activity and returns, so
        // no web setup happens without a URL.
        val intent = this.intent ?: kotlin.run {
            finish()
            return
        }
        val url: String = intent.getStringExtra("url") ?: kotlin.run {
            finish()
            return
        }
        if (url.isEmpty()) {
            finish()
            return
        }
        val title = intent.getStringExtra("title")
        top_tool_bar.setTitle(title)
        TbsWebHelper.create(web_view, this, this)
        web_view?.loadUrl(url)
        top_tool_bar.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {

            override fun onRightClick(view: View?) {
                showOptionsMenu(top_tool_bar.mRightIv)
            }

            // Unlike the system back key, this button never closes the activity.
            override fun onLeftClick(view: View?) {
                if (web_view.canGoBack()) {
                    web_view.goBack()
                }
            }

            override fun onCloseClick(view: View?) {
                claimBrowseEarnPrize()
                finish()
            }

        })
    }

    override fun onDestroy() {
        web_view?.destroy()
        super.onDestroy()
    }

}
