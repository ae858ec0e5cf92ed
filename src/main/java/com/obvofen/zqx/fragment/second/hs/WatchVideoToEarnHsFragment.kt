/*
 * Embeds a short-video draw feed from DPSdk in this page and links a floating reward timer to the
 * time the page is visible. When the view is created, it makes sure the ad SDK is initialized and
 * waits for HsSdkManager's callback. Only then does it build the feed widget and swap the widget's
 * fragment into the container. Visibility callbacks pass the visible hint and resume or pause
 * calls on to the embedded fragment. They also create the reward control after the page is shown
 * and drop it when the page is hidden. Page changes in the feed pause the timer, and a
 * "refresh_current" bus channel reloads the feed.
 */
package com.obvofen.zqx.fragment.second.hs

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.obvofen.fastfunny.R
import com.obvofen.zqx.controller.HsSdkManager
import com.miroto.appshare.controller.AdEntryConfig
import com.miroto.appshare.timereward.YilanRewardControl
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.tool.floatwindow.FloatWindowManager
import com.miroto.mumulibrary.tool.timerwindow.TimerWindowManager
import com.miroto.sdk.reward.AdHelper
import com.melnerex.apiclient.apis.news.enums.NewsCategoryType

class WatchVideoToEarnHsFragment : BaseFragment() {

    private var drawWidget: IDPWidget? = null
    private var rewardControl: YilanRewardControl? = null

    override fun getLayoutId(): Int = R.layout.fragment_watch_video_to_earn_ks

    override fun initView(view: View) {
        val ivLoading = requireView().findViewById<ImageView>(com.obvofen.zqx.R.id.iv_loading)
        Glide.with(ivLoading).asGif().load(R.drawable.on_loading).into(ivLoading)

        // When TTAdSdk is not ready, AdHelper.ensureInit runs first, and the feed is set up only
        // if it reports success; on failure no feed is built.
        if (!TTAdSdk.isInitSuccess()) {
            AdHelper.ensureInit { success ->
                if (success) {
                    HsSdkManager.initWithCallback { setupDrawContent() }
                }
            }
        } else {
            HsSdkManager.initWithCallback { setupDrawContent() }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // The embedded feed fragment is driven by hand, so its visible hint and resume state
        // follow this page's visibility rather than its own.
        drawWidget?.fragment?.let { fragment ->
            fragment.userVisibleHint = true
            fragment.onResume()
        }
        AdEntryConfig.identity(true)
        scheduleRewardControl()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        drawWidget?.fragment?.let { fragment ->
            fragment.userVisibleHint = false
            fragment.onPause()
        }
        // Clearing the reference lets the next onSupportVisible build a fresh control through the
        // null check in scheduleRewardControl.
        rewardControl?.floatWindow?.dismissLast()
        rewardControl = null
    }

    override fun onResume() {
        super.onResume()
        // onResume can run while this page is not the visible one, so the hint is synced to
        // isSupportVisible instead of being set to true.
        drawWidget?.fragment?.userVisibleHint = isSupportVisible
    }

    private fun setupDrawContent() {
        // Returns without building anything unless HsSdkManager reports it is initialized.
        if (!HsSdkManager.initialized) return

        createDrawWidget()

        // Replaces whatever is in R.id.container. commitAllowingStateLoss lets this commit run
        // from an asynchronous SDK callback even after the state has been saved.
        drawWidget?.fragment?.let { fragment ->
            parentFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss()
        }

        // The observer is tied to this fragment's lifecycle, and any non-null value, true or
        // false, triggers a refresh.
        LiveEventBus.get().getChannel("refresh_current", Boolean::class.javaObjectType).observe(this) { isRefresh ->
            if (isRefresh != null) drawWidget?.refresh()
        }
    }

    // Attaches the reward timer window once the page is still visible after a short delay
    private fun scheduleRewardControl() {
        postDelayed(1000L) {
            // The null check stops a second control from being created if visibility toggles
            // within the delay, and the visibility check skips creation if the page was hidden
            // meanwhile.
            if (rewardControl == null && isSupportVisible) {
                rewardControl = YilanRewardControl(
                    this@WatchVideoToEarnHsFragment,
                    NewsCategoryType.Youlike.toString(),
                    System.currentTimeMillis().toString()
                )
                // The timer view is inflated from the float window's context with no parent and is
                // bound together with this fragment's lifecycle.
                TimerWindowManager.bind(
                    lifecycle, rewardControl!!,
                    LayoutInflater.from(FloatWindowManager.getContext()).inflate(R.layout.timer_layout, null, false)
                )
            }
        }
    }

    private fun createDrawWidget() {
        // The feed title is offset 50 from the top, and the close button is hidden.
        drawWidget = DPSdk.factory().createDraw(
            DPWidgetDrawParams.obtain()
                .titleTopMargin(50)
                .hideClose(true, null)
                .listener(object : IDPDrawListener {
                    // Most callbacks here only log. Page changes are the only event that affects
                    // the reward state.
                    override fun onDPClose() { Log.debug("onDPClose") }
                    override fun onDPVideoOver(map: Map<String, Any>) { Log.debug("onDPVideoOver") }
                    override fun onDPVideoPlay(map: Map<String, Any>) { Log.debug("onDPVideoPlay") }
                    override fun onDPVideoPause(map: Map<String, Any>) { Log.debug("onDPVideoPause") }
                    override fun onDPVideoContinue(map: Map<String, Any>) { Log.debug("onDPVideoContinue") }
                    override fun onDPPageChange(position: Int) {
                        Log.debug("onDPPageChange: $position")
                        // Each swipe to another video pauses the timer. The safe call covers times
                        // when the page is hidden and no control exists.
                        rewardControl?.pauseTimer()
                    }

                    override fun onDPVideoCompletion(map: Map<String, Any>) { Log.debug("onDPVideoCompletion: ") }
                    override fun onDPRequestStart(map: Map<String, Any>?) { Log.debug("onDPRequestStart") }
                    override fun onDPRequestSuccess(list: List<Map<String, Any>>) { Log.debug("onDPRequestSuccess") }
                    override fun onDPRequestFail(code: Int, msg: String, map: Map<String, Any>?) { Log.debug("onDPRequestFail") }
                    override fun onDPRefreshFinish() { Log.debug("onDPRefreshFinish") }
                    override fun onDPClickAuthorName(map: Map<String, Any>) { Log.debug("onDPClickAuthorName") }
                    override fun onDPClickAvatar(map: Map<String, Any>) { Log.debug("onDPClickAvatar") }
                    override fun onDPClickLike(isLiked: Boolean, map: Map<String, Any>) { Log.debug("onDPClickLike") }
                    override fun onDPClickComment(map: Map<String, Any>) { Log.debug("onDPClickComment") }
                })
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
