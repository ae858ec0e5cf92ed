/*
 * Embeds a DPSdk news feed widget in this fragment and runs a reading reward timer while the page
 * is visible. initView waits for the ad SDK (calling AdHelper.ensureInit when TTAdSdk is not
 * ready), then for HsSdkManager, before creating the widget and swapping its fragment into the
 * container. The visibility callbacks forward pause and resume to that embedded fragment and
 * create or drop the NewsRewardControl, and a page change in the feed pauses the timer.
 */
package com.obvofen.zqx.fragment.second.hs

import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNewsListener
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.obvofen.fastfunny.R
import com.obvofen.zqx.controller.HsSdkManager
import com.miroto.appshare.controller.AdEntryConfig
import com.miroto.appshare.controller.WithdrawChecker
import com.miroto.appshare.timereward.NewsRewardControl
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.logD
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.tool.floatwindow.FloatWindowManager
import com.miroto.mumulibrary.tool.timerwindow.TimerWindowManager
import com.miroto.sdk.reward.AdHelper
import com.melnerex.apiclient.apis.news.enums.NewsCategoryType
import kotlinx.android.synthetic.main.fragment_read_news_to_earn_hs.*

class ReadHsNewsToEarnFragment : BaseFragment() {
    // Created only when HsSdkManager reports initialized, so it can stay null; every use goes
    // through safe calls.
    private var newsWidget: IDPWidget? = null
    // Non-null only while the page is visible and withdrawal is allowed; onSupportInvisible clears
    // it so the next visible pass builds a new one.
    private var newsRewardControl: NewsRewardControl? = null


    override fun getLayoutId(): Int {
        return R.layout.fragment_read_news_to_earn_hs
    }

    override fun initView(view: View) {
        Glide.with(iv_loading)
            .asGif()
            .load(R.drawable.on_loading)
            .into(iv_loading)

        fun setupNewsWidget() {
            // The callback can arrive without the SDK being ready, in which case no widget or
            // refresh observer is set up.
            if (!HsSdkManager.initialized) return
            createNewsWidget()
            newsWidget?.fragment?.let { frag ->
                parentFragmentManager.beginTransaction()
                    .replace(R.id.container, frag)
                    .commitAllowingStateLoss()
            }
            // The observer is tied to this fragment's lifecycle, and a null payload is ignored
            // rather than triggering a refresh.
            LiveEventBus.get().with(
                "refresh_current",
                Boolean::class.javaObjectType
            ).observe(this@ReadHsNewsToEarnFragment) {
                it ?: return@observe
                newsWidget?.refresh()
            }
        }

        // If ensureInit reports failure, the widget is never created and only the loading GIF
        // remains.
        if (!TTAdSdk.isInitSuccess()) {
            AdHelper.ensureInit { success ->
                if (success) {
                    HsSdkManager.initWithCallback { setupNewsWidget() }
                }
            }
        } else {
            HsSdkManager.initWithCallback { setupNewsWidget() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Keeps the embedded feed's visibility hint in step with this fragment after a resume.
        newsWidget?.fragment?.let {
            it.setUserVisibleHint(isSupportVisible)
        }
    }

    private fun createNewsWidget() {
        newsWidget = DPSdk.factory().createNewsOneTab(
            DPWidgetNewsParams.obtain().listener(object : IDPNewsListener() {
                // Turning to another feed page pauses the reward timer, if one is attached.
                override fun onDPPageChange(page: Int) {
                    logD("onDPPageChange: $page")
                    newsRewardControl?.pauseTimer()
                }
            })
        )
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        newsWidget?.fragment?.let {
            it.setUserVisibleHint(false)
            it.onPause()
        }
        // The float window is dismissed before the reference is dropped so no timer window is left
        // showing for a hidden page.
        newsRewardControl?.floatWindow?.dismissLast()
        newsRewardControl = null
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        newsWidget?.fragment?.let {
            it.setUserVisibleHint(true)
            it.onResume()
        }
        AdEntryConfig.identity(true)
        WithdrawChecker.checkWithdrawAllowed(requireActivity()) { allowed ->
            if (allowed) {
                scheduleRewardControl()
            }
        }
    }

    // Attaches the reading reward timer if none is running and the page is still visible.
    private fun scheduleRewardControl() {
        // isSupportVisible is read only when the delayed block runs, so a page hidden within that
        // second gets no timer.
        postDelayed(1000L) {
            if (newsRewardControl == null && isSupportVisible) {
                newsRewardControl = NewsRewardControl(
                    this,
                    category = NewsCategoryType.Youlike.toString(),
                    id = System.currentTimeMillis().toString()
                )
                // The timer view is inflated from FloatWindowManager's context and bound to this
                // fragment's lifecycle.
                TimerWindowManager.bind(
                    lifecycle, newsRewardControl!!,
                    LayoutInflater.from(FloatWindowManager.getContext())
                        .inflate(R.layout.timer_layout, null, false)
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
