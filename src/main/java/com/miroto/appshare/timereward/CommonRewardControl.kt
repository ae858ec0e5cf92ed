/*
 * Runs a reward timer in a floating window while the user scrolls a RecyclerView of articles or
 * videos, and claims coin rewards from AdCampApiClientDataManager in the timer's onResume
 * callback. start() reports browsing history, or sets local defaults when logged out, and the
 * server's limits and timer settings then feed startTimerCycle(). Scroll callbacks record when the
 * list last moved and whether it is moving forward. onProgress pauses the timer at interval
 * boundaries when there has been no recent forward scroll, and a forward scroll resumes it. When
 * rewardTimes reaches a multiple of TimerRewardTimesControl, the claim waits for a tap on the
 * shaking logo; bind() must run before the timer, window and scroll handling, and destroy() makes
 * pending coroutine steps return early.
 */
package com.miroto.appshare.timereward

import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.RotateAnimation
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.miroto.appshare.R
import com.miroto.appshare.controller.AdEntryConfig
import com.miroto.appshare.data.enums.MaskPosition
import com.miroto.appshare.data.enums.StaticPageKey
import com.miroto.appshare.data.enums.TimerPopupType
import com.miroto.appshare.data.enums.TriggeredPosition
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.dialog.TimerRewardDialogs
import com.miroto.appshare.fragment.TbsWebViewFragment
import com.miroto.appshare.popup.TimerNoticePopup
import com.miroto.appshare.util.RewardHelper
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.CoroutineUtils.launchOnDispatcher
import com.miroto.mumulibrary.extentions.CoroutineUtils.withBackgroundScope
import com.miroto.mumulibrary.extentions.CoroutineUtils.withDispatcher
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.create
import com.miroto.mumulibrary.extentions.getString
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.tool.ITimer
import com.miroto.mumulibrary.tool.timerwindow.FloatCallbacks
import com.miroto.mumulibrary.tool.timerwindow.TimerFloatControl
import com.miroto.mumulibrary.tool.timerwindow.TimerWindowManager
import com.miroto.mumulibrary.utils.ScaleAnimations
import com.miroto.utillibrary.widget.ShineTextView
import com.melnerex.apiclient.apis.adcamp.enums.RewardArticleType
import com.melnerex.apiclient.apis.adcamp.models.ReceiveBrowserRewardRsp
import com.melnerex.apiclient.apis.adcamp.models.ReportBrowsingHistoryRsp
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs

/**
 * id is parsed with toLong() for every reward and history request and for RewardHelper, so it must
 * hold a decimal number or those calls throw NumberFormatException.
 */
abstract class CommonRewardControl(
    fragment: BaseFragment,
    val rewardArticleType: RewardArticleType,
    val category: String,
    open override val id: String
) : RecyclerView.OnScrollListener(), TimerFloatControl, ITimer.TimerListener {
    private val fragmentRef = create(fragment)

    /**
     * Length in seconds of the scroll window used by isScrollIdle(), and the step at which
     * onProgress checks whether to pause.
     */
    private val intervalSeconds = 6

    /**
     * True only when isScrolling is set and the last scroll event was at most intervalSeconds
     * whole seconds ago; toSeconds truncates, so 6.9 s counts as 6 and returns true, while 7.0 s
     * returns false.
     */
    private fun isScrollIdle(): Boolean {
        val timeDiff = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - lastScrollTime)
        return !(timeDiff > intervalSeconds || !isScrolling)
    }

    // 状态标志
    private var isScrolling = false
    private var timerEnabled = true
    private var lastScrollTime = System.currentTimeMillis()
    /**
     * Both flags are refreshed from every successful history report or reward claim;
     * checkRewardEligibility blocks the reward when either is false, and start() does nothing
     * while hasTodayReward is false.
     */
    private var hasTodayReward = true
    private var hasNextReward = true
    /**
     * When true, a new timer cycle continues from the saved timePosition instead of 0.
     */
    private var continuousTiming = false
    /**
     * Sent to the server with each claim and used as the timer speed; 24 is the local default when
     * logged out.
     */
    private var singleTimes = 0
    /**
     * Counts consecutive failed history reports; retries stop once it passes 3, and it resets to 0
     * on success.
     */
    private var reportFailCount = 0

    /**
     * Ensures the one-time setup in onStart runs only once for the life of this instance.
     */
    private var clickHandled = false
    private var attached = false
    private var destroyed = false

    /**
     * Number of shake rounds started; startShakeAnimationOn stops rescheduling once it exceeds 30,
     * and clearShakeState pushes it far past that to end a running loop.
     */
    private var shakeCount = AtomicInteger(0)

    private val shakeAnimation: Animation by lazy { createRotateAnimation() }

    // 依赖组件
    override lateinit var timer: ITimer
    override lateinit var floatWindow: TimerWindowManager
    override lateinit var callback: FloatCallbacks.TimerFloatCallback

    // 偏好设置属性
    private val shakeRewardCountDelegate =
        SharedPreferenceProperty({ "common_video_shake_reward_count" }, Long::class.java, 0L)
    /**
     * Persisted counter of shake-level video rewards, stored under the shared preference key shown
     * and incremented in showRewardFeedback.
     */
    var commonVideoShakeRewardCount by shakeRewardCountDelegate

    abstract var clickToGetRedPacketTipsCount: Long

    /**
     * Count of successful claims, incremented after each one; it decides when shouldShowReward()
     * asks for a tap and whether a plain reward shows a toast.
     */
    abstract var rewardTimes: Int

    /**
     * Timer position saved by onStop and zeroed before each claim; startTimerCycle restores it
     * only when continuousTiming is set.
     */
    abstract var timePosition: Float

    private fun clearShakeState() {
        // Adding 9999 makes every pending shake callback see a count above 30 so none reschedules,
        // and the logo animation still running is then cleared.
        shakeCount.getAndAdd(9999)
        floatWindow.getView(id)?.findViewById<View>(R.id.reward_logo)?.clearAnimation()
    }

    private fun createRotateAnimation(): Animation {
        return RotateAnimation(
            0f, 25f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            // The cycle interpolator swings the logo about its centre between roughly -25 and 25
            // degrees ten times per 3 s pass, repeating forever until startShakeAnimationOn clears
            // it after 2 s.
            interpolator = CycleInterpolator(10f)
            repeatCount = -1
            duration = 3000L
        }
    }

    private fun hideClickTips() {
        // After 3 showings showClickTips no longer makes the tip visible, so there is nothing to
        // hide.
        if (clickToGetRedPacketTipsCount > 3) return
        floatWindow.getView(id)
            ?.findViewById<View>(R.id.timer_click_to_get_tips)
            ?.let {
                it.visibility = View.GONE
                floatWindow.adjustPosition(id)
            }
    }

    private fun hideTimerTips() {
        floatWindow.getView(id)?.let { view ->
            view.findViewById<View>(R.id.timer_tips).visibility = View.GONE
            floatWindow.adjustPosition(id)
        }
    }

    private fun bindClickListener() {
        if (destroyed) return
        floatWindow.getView(id)?.setOnClickDebounced {
            handleTimerTap()
        }
        // The timer tip stays visible until the first reward has been claimed.
        if (rewardTimes > 0) hideTimerTips() else showTimerTips()
    }

    /**
     * Example: with TimerRewardTimesControl 5, rewardTimes 5 or 10 returns true, 6 returns false,
     * and 0 always returns false.
     */
    private fun shouldShowReward() = rewardTimes > 0 &&
            rewardTimes % AdCampApiClientDataManager.globalInitSetting.TimerRewardTimesControl == 0

    private fun resetRewardState() {
        continuousTiming = false
        // Logged-out path: with no server settings, the timer runs at the fixed default speed with
        // both limits open.
        singleTimes = 24
        hasNextReward = true
        hasTodayReward = true
        startTimerIfAlive()
    }

    /**
     * At a tap milestone the tap claims the reward and stops the shake; any other tap opens the
     * static page for the floating window.
     */
    private fun handleTimerTap() {
        if (shouldShowReward()) {
            hideClickTips()
            clearShakeState()
            receiveBrowserReward()
        } else {
            openStaticPage(StaticPageKey.OnClickTheReadFloatingWindow)
        }
    }

    private fun applyRewardConfig(rsp: ReceiveBrowserRewardRsp) {
        hasNextReward = rsp.HasNextReward
        // Rewards count as available only when the server reports both a remaining reward and an
        // enabled reward config.
        hasTodayReward = rsp.HasTodayReward && rsp.RewardConfig
        continuousTiming = rsp.IsContinuousTiming
        singleTimes = rsp.SingleTimes
    }

    private fun receiveBrowserReward() {
        if (destroyed) return
        launchOnDispatcher {
            // Cleared before the request so the next cycle starts from zero, even with
            // continuousTiming.
            timePosition = 0f
            val rsp = AdCampApiClientDataManager.receiveBrowserReward(
                rewardArticleType, id.toLong(), category, singleTimes
            )
            if (destroyed) return@launchOnDispatcher
            val busParam = rsp.busParam
            if (rsp.isSuccess && busParam != null) {
                applyRewardConfig(busParam)
                val content: String
                if (rewardArticleType == RewardArticleType.Article) {
                    content = "新闻奖励${busParam.RewardPrice}金币已到帐"
                    RewardHelper.markRewarded(id.toLong())
                } else {
                    content = "视频奖励${busParam.RewardPrice}金币已到帐"
                }
                // Read before the increment, so the claim that waited for a tap is shown as a
                // shake reward; e.g. with control 5, rewardTimes 5 gives isShake true and then
                // becomes 6.
                val isShake = shouldShowReward()
                rewardTimes++
                withDispatcher {
                    callback.onFloatEvent(busParam.RewardPrice, id)
                    showRewardFeedback(busParam, content, busParam.RewardPrice, isShake)
                }
            } else {
                // A failed claim closes further rewards, so the next time checkRewardEligibility
                // runs it shows the limit popup and ends the float window.
                hasNextReward = false
                continuousTiming = false
                startTimerCycle()
            }
        }
    }

    private fun showRewardFeedback(
        rsp: ReceiveBrowserRewardRsp,
        content: String,
        rewardAmount: Int,
        isShake: Boolean
    ) {
        if (destroyed) return
        launchOnDispatcher {
            showGoldCoinsAnimation(rsp.RewardPrice) {
                // The timer cycle restarts only after the coin animation completes, and only if
                // the control has not been destroyed by then.
                if (!destroyed) startTimerCycle()
            }
            // Shake rewards get a dialog or a toast with the amount; the dialog is used only when
            // AdEntryConfig allows the entry at TimerRewardDialogShow.
            if (isShake) {
                if (rewardArticleType == RewardArticleType.Video) {
                    commonVideoShakeRewardCount++
                    LiveEventBus.get().getChannel("triggered_display", TriggeredPosition::class.java)
                        .post(TriggeredPosition.CommonVideoShakeRewardTriggered)
                }
                withDispatcher {
                    if (AdEntryConfig.shouldShowEntryAd(MaskPosition.TimerRewardDialogShow)) {
                        val activity = ActivityStackManager.getTopActivity()!!
                        TimerRewardDialogs.showTimerRewardDialog(
                            activity,
                            rewardAmount,
                            rewardArticleType
                        )
                    } else {
                        ToastUtils.showText("恭喜入账$rewardAmount${getString(R.string.coin_name)}")
                    }
                }
            } else if (rewardTimes <= 3) {
                // rewardTimes is already incremented, so only the first three plain rewards show
                // this toast.
                ToastUtils.showText(content)
            }
        }
    }

    private suspend fun reportBrowsingHistory() {
        // The count rises before each attempt: starting from 0, a failing server gets attempts at
        // counts 1, 2, 3 and 4, then retries stop; a later start() makes a single attempt at 5
        // with no retry.
        reportFailCount++
        withBackgroundScope {
            val rsp = AdCampApiClientDataManager.reportBrowsingHistory(
                rewardArticleType, id.toLong(), category
            )
            val history = rsp.busParam
            if (rsp.isSuccess && history != null) {
                applyHistoryResponse(history)
                startTimerIfAlive()
                reportFailCount = 0
            } else if (reportFailCount <= 3) {
                reportBrowsingHistory()
            }
        }
    }

    private fun applyHistoryResponse(rsp: ReportBrowsingHistoryRsp) {
        continuousTiming = rsp.IsContinuousTiming
        singleTimes = rsp.SingleTimes
        hasNextReward = rsp.HasNextReward
        hasTodayReward = rsp.HasTodayReward && rsp.RewardConfig
    }

    private fun startTimerIfAlive() {
        if (destroyed) return
        startTimerCycle()
    }

    private fun startShakeAnimationOn(view: View) {
        // Each round shakes for 2 s, rests 2 s, then starts again; the count is checked after the
        // shake and before the restart, so clearShakeState can stop the loop at either point.
        shakeCount.incrementAndGet()
        view.startAnimation(shakeAnimation)
        view.postDelayed(2000L) {
            view.clearAnimation()
            if (shakeCount.get() > 30) return@postDelayed
            view.postDelayed(2000L) {
                if (shakeCount.get() <= 30) {
                    startShakeAnimationOn(view)
                }
            }
        }
    }

    private suspend fun showGoldCoinsAnimation(num: Int, callback: () -> Unit) {
        if (destroyed) return
        withBackgroundScope {
            // Both views are looked up before touching the UI; if either is absent the method
            // returns without running callback, and the timer cycle is not restarted from here.
            val goldNum = floatWindow.getView(id)?.findViewById<ShineTextView>(R.id.gold_coins)
                ?: return@withBackgroundScope
            val text = String.format(Locale.getDefault(), "+%s", num)
            val view =
                floatWindow.getView(id)?.findViewById<View>(R.id.reward_logo)
                    ?: return@withBackgroundScope
            withDispatcher {
                goldNum.setText(text)
                ScaleAnimations.animateSequence(goldNum, view) { _ ->
                    if (!destroyed) callback()
                }
            }
        }
    }

    private fun showClickTips() {
        clickToGetRedPacketTipsCount++
        if (clickToGetRedPacketTipsCount > 3) return
        floatWindow.getView(id)
            ?.findViewById<View>(R.id.timer_click_to_get_tips)
            ?.let {
                it.visibility = View.VISIBLE
                floatWindow.adjustPosition(id)
            }
    }

    private fun showTimerTips() {
        floatWindow.getView(id)?.let {
            it.findViewById<View>(R.id.timer_tips).visibility = View.VISIBLE
            floatWindow.adjustPosition(id)
        }
    }

    private fun openStaticPage(key: StaticPageKey) {
        AdCampApiClientDataManager.getStaticPage(key.value)?.let {
            fragmentRef.get()?.startAnotherTopFragment(
                TbsWebViewFragment.newInstance(
                    it.PageName,
                    it.DataUrl
                )
            )
        }
    }

    private fun startTimerCycle() {
        if (destroyed) return
        // An already started timer keeps its progress. Otherwise a new cycle of singleTimes
        // starts, carrying over timePosition only when continuousTiming is set.
        if (timer.isFinished()) {
            timer.resume()
            return
        }
        timer.setSpeed(singleTimes.toFloat())
        // Example: stopped at 14 with continuousTiming set, the new cycle starts at 14; after a
        // claim it starts at 0.
        timer.setProgress(if (continuousTiming) timePosition else 0f)
        timer.start()
    }

    /**
     * Returns true when the reward is blocked; checks run in order (login, daily limit, per-item
     * limit) and only the first failing one shows its popup. The popup needs the fragment
     * reference to be present. Being logged out leaves the float window up, while both limit cases
     * also call onFloatEnd.
     */
    private fun checkRewardEligibility(): Boolean {
        if (!AdCampApiClientDataManager.isLogin()) {
            fragmentRef.get()?.let {
                val activity = ActivityStackManager.getTopActivity()
                XPopup.Builder(activity).apply {
                    dismissOnBackPressed(true)
                    hasShadowBg(false)
                    isDestroyOnDismiss(true)
                    offsetY(200)
                    // Any type other than Article is passed on as Video.
                    val popup: BasePopupView = TimerNoticePopup(
                        it,
                        ActivityStackManager.getTopActivity()!!,
                        TimerPopupType.UnLogin,
                        if (rewardArticleType == RewardArticleType.Article) RewardArticleType.Article else RewardArticleType.Video
                    )
                    asCustom(popup)
                    popup.show()
                }
            }
            return true
        }

        if (!hasTodayReward) {
            fragmentRef.get()?.let {
                val activity = ActivityStackManager.getTopActivity()
                XPopup.Builder(activity).apply {
                    dismissOnBackPressed(true)
                    hasShadowBg(false)
                    isDestroyOnDismiss(true)
                    offsetY(200)
                    val popup: BasePopupView = TimerNoticePopup(
                        it,
                        ActivityStackManager.getTopActivity()!!,
                        TimerPopupType.TodayRewardLimit,
                        if (rewardArticleType == RewardArticleType.Article) RewardArticleType.Article else RewardArticleType.Video
                    )
                    asCustom(popup)
                    popup.show()
                }
            }
            callback.onFloatEnd(id)
            return true
        }

        if (!hasNextReward) {
            fragmentRef.get()?.let {
                val activity = ActivityStackManager.getTopActivity()
                XPopup.Builder(activity).apply {
                    dismissOnBackPressed(true)
                    hasShadowBg(false)
                    isDestroyOnDismiss(true)
                    offsetY(200)
                    val popup: BasePopupView = TimerNoticePopup(
                        it,
                        ActivityStackManager.getTopActivity()!!,
                        TimerPopupType.HereTimeLimit,
                        if (rewardArticleType == RewardArticleType.Article) RewardArticleType.Article else RewardArticleType.Video
                    )
                    asCustom(popup)
                    popup.show()
                }
            }
            callback.onFloatEnd(id)
            return true
        }

        return false
    }

    /**
     * Clears destroyed so the control can run again after destroy(); logged-in users get server
     * settings through the history report, and logged-out users get the local defaults.
     */
    override fun start() {
        launchOnDispatcher {
            destroyed = false
            if (!hasTodayReward) return@launchOnDispatcher
            if (AdCampApiClientDataManager.isLogin()) {
                reportBrowsingHistory()
            } else {
                resetRewardState()
            }
        }
    }

    fun pauseTimer() {
        // timer is a lateinit assigned through bind(), so nothing happens before attached is set;
        // the call itself resumes the timer.
        if (!attached) return
        timer.resume()
    }

    override fun onFinish(id: String) {
        super.onFinish(id)
    }

    /**
     * Reports true until the first onStart, then false for the rest of the instance's life.
     */
    override val isRunning: Boolean
        get() = timerEnabled

    override fun onStart(current: Float, total: Float, id: String) {
        // Later timer starts skip this, so the click listener is bound and the window shown only
        // once.
        if (clickHandled) return
        clickHandled = true
        bindClickListener()
        timerEnabled = false
        floatWindow.showWindow(id)
        floatWindow.update(id)
    }

    override fun onResume(current: Float, total: Float, id: String) {
        hideTimerTips()
        // Each resume first checks login and limits, and a blocked reward ends here.
        if (checkRewardEligibility()) return

        if (shouldShowReward()) {
            showClickTips()
            // A fresh counter lets a new shake loop run its full 30 rounds after clearShakeState
            // pushed the old one past the limit.
            shakeCount = AtomicInteger(0)
            floatWindow.getView(id)?.findViewById<View>(R.id.reward_logo)?.let {
                startShakeAnimationOn(
                    it
                )
            }
        } else {
            // Between milestones the reward is claimed automatically, without a tap.
            receiveBrowserReward()
        }
    }

    override fun onPause(current: Float, total: Float, id: String) {}

    override fun destroy() {
        // Coroutines already running check destroyed after their suspending calls and stop there.
        timer.stop()
        destroyed = true
    }

    override fun onCancel(current: Float, total: Float, id: String) {}

    override fun onStop(current: Float, total: Float, progress: Float, id: String) {
        // A cycle that ran to its end saves 0; e.g. stopping at 14 of 30 saves 14, while stopping
        // at 30 of 30 saves 0.
        timePosition = if (current >= total) 0f else current
    }

    /**
     * Pauses only when the converted distance from timePosition lands exactly on a multiple of
     * intervalSeconds and isScrollIdle() is false, meaning no forward scroll within the last
     * interval; every other tick returns early.
     */
    override fun onProgress(current: Float, total: Float, progress: Float, id: String) {
        // 每个间隔检查一次，最近未滚动则暂停计时
        if (ITimer.toRatio(abs(timePosition - current)) % (intervalSeconds * 1.0) != 0.0 || isScrollIdle()) {
            return
        }
        timer.pause()
    }

    override fun bind(
        callback: FloatCallbacks.TimerFloatCallback,
        floatWindow: TimerWindowManager,
        timer: ITimer
    ) {
        // this.timer is read right after super.bind, so super.bind must have assigned it; attached
        // then enables the scroll handlers and pauseTimer.
        super.bind(callback, floatWindow, timer)
        this.timer.addCallback(this)
        attached = true
    }


    override fun onContinue(current: Float, total: Float, id: String) {}

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (!attached) return
        lastScrollTime = System.currentTimeMillis()
        // Any state change counts as activity, but only the idle state clears isScrolling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            isScrolling = false
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!attached) return
        lastScrollTime = System.currentTimeMillis()
        // Only scrolling further down the list (dy > 0) counts as forward progress; the first such
        // event after a stop resumes the timer, while dy of 0 or less clears isScrolling.
        if (dy > 0) {
            if (!isScrolling) {
                isScrolling = true
                timer.resume()
            }

        } else {
            isScrolling = false
        }
    }
}
