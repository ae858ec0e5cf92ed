/*
 * Decides whether to show the exit-retention or welcome red-envelope popup and runs the reward
 * video flow behind their watch buttons. Each show method first checks the entry switch for its
 * position, then a shared gate built from a persisted last-reward timestamp and a daily counter. A
 * watch button calls reportScore with score 0 and ReportScoreCallback; depending on the reply's
 * NextScore it either marks the day used up or calls AdRewardController.showRewardTips, and on a
 * granted award it stamps the time, bumps the counter and reports NextScore again through a nested
 * callback. Both popups read and write the same gate state, so a reward earned from either
 * suppresses both.
 */
package com.miroto.appshare.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.miroto.appshare.R
import com.miroto.appshare.controller.AdEntryConfig
import com.miroto.appshare.controller.AdRewardController
import com.miroto.appshare.controller.AppFlags
import com.miroto.appshare.data.enums.MaskPosition
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.mock
import com.miroto.mumulibrary.utils.AppUtils
import com.miroto.mumulibrary.utils.IntegrityChecker
import com.melnerex.apiclient.apis.adcamp.enums.IncentiveVideoType
import com.melnerex.apiclient.apis.adcamp.models.ReportScoreRsp
import kotlin.system.exitProcess

/**
 * 激励视频红包弹窗集
 *
 * - 退出挽留红包弹窗 [showExitDialog]
 * - 欢迎红包弹窗 [showWelcomeDialog]
 *
 * 两者都先由 [AdEntryConfig.shouldShowEntryAd] 判断对应位置是否开启，
 * 再由 [shouldSuppressStimulate] 判断是否需要抑制：
 * 1. 距上次领取激励视频奖励不足 5 分钟
 * 2. 当日次数超过上限
 *
 * 时间戳和次数只在看完激励视频并获得奖励后更新。
 */
object StimulateDialogs {

    /** 最小激励弹窗间隔（毫秒） */
    private const val STIMULATE_MIN_INTERVAL_MILLIS = 5 * 60 * 1000

    /** 每日激励次数上限，当日次数超过此值即不再弹出 */
    private const val STIMULATE_DAILY_LIMIT = 5L

    /**
     * The timestamp key backs the SharedPreferenceProperty below; the count key is only passed to
     * the AppUtils daily count helpers.
     */
    private const val KEY_LAST_STIMULATE_AT = "optional_stimulate_time"
    private const val KEY_STIMULATE_COUNT = "optional_stimulate_count"

    /**
     * 退出挽留/欢迎 两个激励位共享的最近一次领取奖励的时间戳，持久化到本地。
     */
    private var optionalStimulateTime by SharedPreferenceProperty({ KEY_LAST_STIMULATE_AT }, Long::class.javaObjectType, 0L)

    /**
     * 间隔 + 次数 双重门控。两个条件**任一**命中即抑制。
     *
     * **注意**：只读，不更新任何状态。
     */
    private fun shouldSuppressStimulate(): Boolean {
        val now = System.currentTimeMillis()

        // The stored time starts at 0L, so on first run the difference is huge and this passes;
        // with the last reward at 10:00:00 and now 10:04:00, 240,000 < 300,000 and the popup is
        // suppressed. A clock set backwards gives a negative difference, which also suppresses.
        val intervalInsufficient = (now - optionalStimulateTime) < STIMULATE_MIN_INTERVAL_MILLIS
        // Strictly greater than 5: counts 0 through 5 pass, so a sixth reward can still be
        // offered, and only a count of 6 or more blocks for the rest of the day as AppUtils counts
        // it.
        val dailyExceeded = AppUtils.getTodayCount(KEY_STIMULATE_COUNT) > STIMULATE_DAILY_LIMIT
        return intervalInsufficient || dailyExceeded
    }

    /**
     * Handles the reply to the score-0 report; NextScore is the coin amount for the next video,
     * and 0 means none is left.
     */
    private object ReportScoreCallback : (ReportScoreRsp) -> Unit {
        override fun invoke(rsp: ReportScoreRsp) {
            //后端返回的下一积分是0，不需要看广告了
            if (rsp.NextScore == 0){
                // Writing LIMIT + 1 = 6 makes the daily check 6 > 5 true, so both popups stay
                // hidden for the rest of the day.
                ToastUtils.showToast("激励视频已抢光，请明天再来~")
                // 将当日次数置为超过上限，当天不再弹出
                AppUtils.setTodayCount(KEY_STIMULATE_COUNT, STIMULATE_DAILY_LIMIT + 1)
            }else{
                //显示广告
                AdRewardController.showRewardTips("看广告视频获得金币奖励", "通用激励视频") { isAwardSuccess, isDownloaded ->
                    StimulateResultCallback(rsp)(isAwardSuccess, isDownloaded)
                }
            }
        }

        /**
         * Keeps the first reply so its NextScore can be reported back and shown in the success
         * toast once the video result arrives.
         */
        private class StimulateResultCallback(val rsp: ReportScoreRsp) : (Boolean, Boolean) -> Unit {
            override fun invoke(isAwardSuccess: Boolean, isDownloaded: Boolean) {
                //广告显示成功并收到奖励，更新本地时间戳和次数，并发放金币奖励
                if (isAwardSuccess) {
                    // Gate state moves only on a granted award; a skipped or failed video leaves
                    // both popups eligible after the next check.
                    optionalStimulateTime = System.currentTimeMillis()
                    AppUtils.incrementDailyCount(KEY_STIMULATE_COUNT)
                }
                if (isAwardSuccess){
                    // This second report sends the first reply's NextScore rather than 0, and its
                    // reply goes to RewardScoreCallback.
                    AdCampApiClientDataManager.reportScore(IncentiveVideoType.Pangolin, rsp.NextScore, RewardScoreCallback(rsp))
                }else
                    ToastUtils.showToast("看完视频后获得奖励！")
            }

            private class RewardScoreCallback(val rsp: ReportScoreRsp) : (ReportScoreRsp) -> Unit {
                override fun invoke(result: ReportScoreRsp) {
                    // A NextScore of 0 in this second reply closes the gate for the day just like
                    // the first callback, and no success toast appears in that case; otherwise the
                    // toast shows the amount from the first reply, not from result.
                    if (result.NextScore == 0){
                        AppUtils.setTodayCount(KEY_STIMULATE_COUNT, STIMULATE_DAILY_LIMIT + 1)
                    }else
                        ToastUtils.showToast("恭喜获取${rsp.NextScore}金币奖励")
                }
            }
        }
    }

    /**
     * 退出挽留红包弹窗。
     *
     * 仅当 [MaskPosition.ExitDialogAdShow] 位置开启时显示。
     */
    fun showExitDialog(context: Context): Boolean {
        // This check runs outside the try, so an exception from the entry switch reaches the
        // caller instead of becoming false.
        if (!AdEntryConfig.shouldShowEntryAd(MaskPosition.ExitDialogAdShow)) return false

        return try {
            // Returning from inside the try exits with false before any view is built.
            if (shouldSuppressStimulate()) return false

            val dialog = AlertDialog.Builder(context, R.style.transparent_dialog)
                .create()
            // AppFlags.level 0 picks the first layout; any other value picks the second variant.
            val view = LayoutInflater.from(context)
                .inflate(
                    if (AppFlags.level == 0) R.layout.dialog_exit_packet
                    else R.layout.dialog_exit_packet2,
                    null
                )
            dialog.setCanceledOnTouchOutside(false)
            // The buttons below are looked up with ?. so either layout variant may omit one
            // without throwing; that button then gets no listener.
            dialog.setView(view)

            // 直接点叉，退出应用
            view.findViewById<ImageButton>(R.id.ib_exit)?.setOnClickListener {
                if (!IntegrityChecker.isIntact()) {
                    mock("exit_red_envelope_exit")
                    dialog.cancel()
                    // exitProcess ends the whole process right after cancel, so no further
                    // activity lifecycle callbacks run.
                    exitProcess(0)
                }
            }
            // 看视频领取
            view.findViewById<TextView>(R.id.ib_watch_video_get_green)?.setOnClickListener {
                if (!IntegrityChecker.isIntact()) {
                    mock("exit_red_envelope_watch_video_get")
                    dialog.cancel()
                    // The popup is cancelled before the report starts; everything after this is
                    // driven by the network callbacks.
                    reportPangolinScore()
                }
            }
            dialog.show()
            true
        } catch (e: Exception) {
            // Unlike the scratch ticket popups, failures here are not logged; the caller only sees
            // false.
            false
        }
    }

    private fun reportPangolinScore() {
        // Sends score 0 with IncentiveVideoType.Pangolin; the reply's NextScore then decides in
        // ReportScoreCallback whether a video is offered at all.
        AdCampApiClientDataManager.reportScore(IncentiveVideoType.Pangolin, 0, ReportScoreCallback)

    }

    /**
     * 欢迎红包弹窗。
     *
     * 仅当 [MaskPosition.HomeDialogAdShow] 位置开启时显示。
     */
    fun showWelcomeDialog(context: Context): Boolean {
        // Same entry switch check as the exit popup, outside the try, for the home position.
        if (!AdEntryConfig.shouldShowEntryAd(MaskPosition.HomeDialogAdShow)) return false

        return try {
            if (shouldSuppressStimulate()) return false

            val dialog = AlertDialog.Builder(context, R.style.transparent_dialog)
                .create()
            val view = LayoutInflater.from(context)
                .inflate(
                    if (AppFlags.level == 0) R.layout.dialog_welcome_packet
                    else R.layout.dialog_welcome_packet2,
                    null
                )
            dialog.setCanceledOnTouchOutside(false)
            dialog.setView(view)

            view.findViewById<ImageButton>(R.id.ib_affordable)?.setOnClickListener {
                if (!IntegrityChecker.isIntact()) {
                    mock("welcome_red_envelope_affordable")
                    dialog.cancel()
                    // Both buttons make this call with false when they close the popup, pairing
                    // with the true passed after show.
                    CommentPromptController.onLoginStateChanged(false)
                }
            }
            // 看视频领取
            view.findViewById<TextView>(R.id.ib_watch_video_get)?.setOnClickListener {
                if (!IntegrityChecker.isIntact()) {
                    mock("welcome_red_envelope_watch_video_get")
                    dialog.cancel()
                    CommentPromptController.onLoginStateChanged(false)
                    reportPangolinScore()
                }
            }
            dialog.show()
            // Made only after show succeeds, so a failed or suppressed popup never sends true.
            CommentPromptController.onLoginStateChanged(true)
            true
        } catch (e: Exception) {
            false
        }
    }
}
