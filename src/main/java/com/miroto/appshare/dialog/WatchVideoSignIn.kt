/*
 * Builds and shows the daily video sign-in dialog. It fetches today's sign-in info, fills three
 * upcoming-day slots and four milestone markers, and wires one action button whose label decides
 * what a click does. The button moves between sign-in, watch-again, countdown and sold-out states.
 * Two persisted timestamps (when an extra video was last finished, and the day rewards ran out)
 * plus the current time pick that state whenever the dialog is filled or a countdown ends. A
 * single shared countdown subscription keeps at most one timer ticking, and showSignInDialog
 * disposes any running one before it returns.
 */
package com.miroto.appshare.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.R
import com.miroto.appshare.controller.AdRewardController
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.fragment.TaskDailyWatchVideoRuleFragment
import com.miroto.appshare.util.MixUtil
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.getColor
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.melnerex.apiclient.apis.adcamp.enums.IncentiveVideoType
import com.melnerex.apiclient.apis.adcamp.enums.NoviceUserPriceUnit
import com.melnerex.apiclient.apis.adcamp.models.FutureSignInInfo
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Singleton, so the persisted timers and countdownDisposable are shared by every dialog it builds.
 */
object WatchVideoSignIn {


    /**
     * Epoch milliseconds when an extra reward video was last finished; 0 means none yet.
     * updateWatchVideoCountdown measures the wait interval from it.
     */
    private var watchVideoAgainTimer: Long by SharedPreferenceProperty(
        { "WATCH_VIDEO_AGAIN_TIMER" },
        Long::class.javaObjectType,
        0L
    )

    /**
     * Epoch milliseconds when the server last reported no more extra-video rewards; 0 means never.
     * Only its calendar day matters, compared against today in updateWatchVideoButton.
     */
    private var watchVideoRunOutOfTimer: Long by SharedPreferenceProperty(
        { "WATCH_VIDEO_RUN_OUT_OF_TIMER" },
        Long::class.javaObjectType,
        0L
    )

    /**
     * Returns false only if building the dialog throws synchronously. The dialog itself is shown
     * later from the info callback, so true does not prove it appeared. The fragment must be
     * attached, since requireActivity throws otherwise and that ends in the catch.
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    fun showSignInDialog(fragment: BaseFragment): Boolean {
        try {
            val dialog = AlertDialog.Builder(fragment.requireActivity(), R.style.transparent_dialog).create()
            val view = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.dialog_watch_video_sign_in, null)
            // Outside taps do not dismiss; the close icon, the check-all link and the action
            // button each cancel it.
            dialog.setCanceledOnTouchOutside(false)

            dialog.setView(view)

            view.findViewById<ImageView>(R.id.iv_dialog_close).setOnClickListener {
                dialog.cancel()
            }

            // All view filling happens after the info request delivers, bound to the fragment
            // lifecycle so callbacks stop once the fragment is gone.
            AdCampApiClientDataManager.getTodayWatchVideoSignInInfo()
                .observeIO()
                .bindToLifecycle(fragment)
                .doOnCallbackIgnoreError { info ->
                    val sortedInfos = info.FutureSignInInfos.sortedBy { it.DayOrder }
                    // Only the nearest three upcoming days fit slots 0–2; sorting by DayOrder
                    // first ensures they are the three earliest.
                    val showData = sortedInfos.take(3)
                    // Slots to the left of the upcoming days are drawn as completed past days.
                    // E.g. with one item whose DayOrder is 30, slots 0 and 1 read day 28 and day
                    // 29 with check marks, and slot 2 shows the reward.
                    when (showData.size) {
                        // No upcoming days remain, so every slot is drawn as finished, labelled
                        // with fixed days 28 to 30.
                        0 -> {
                            view.findViewById<ImageView>(R.id.iv_done_0).visibility = VISIBLE
                            view.findViewById<TextView>(R.id.tv_name_0).text = "第28天"
                            view.findViewById<ImageView>(R.id.iv_done_1).visibility = VISIBLE
                            view.findViewById<TextView>(R.id.tv_name_1).text = "第29天"
                            view.findViewById<ImageView>(R.id.iv_done_2).visibility = VISIBLE
                            view.findViewById<TextView>(R.id.tv_name_2).text = "第30天"
                        }
                        1 -> {
                            view.findViewById<ImageView>(R.id.iv_done_0).visibility = VISIBLE
                            view.findViewById<TextView>(R.id.tv_name_0).text = "第${showData[0].DayOrder - 2}天"
                            view.findViewById<ImageView>(R.id.iv_done_1).visibility = VISIBLE
                            view.findViewById<TextView>(R.id.tv_name_1).text = "第${showData[0].DayOrder - 1}天"
                            // If today's sign-in already happened, the next reward is tomorrow's;
                            // otherwise it is today's.
                            fragment.fillFutureSignInItem(view, showData[0], 2, if (info.TodayIsSignIn) "明天" else "今天")
                        }
                        // Two items give one past day in slot 0, then the two upcoming rewards.
                        // For DayOrder 5 and 6 with no sign-in yet, slot 0 reads day 4 and slots 1
                        // and 2 read today and tomorrow.
                        2 -> {
                            view.findViewById<ImageView>(R.id.iv_done_0).visibility = VISIBLE
                            view.findViewById<TextView>(R.id.tv_name_0).text = "第${showData[0].DayOrder - 1}天"
                            fragment.fillFutureSignInItem(view, showData[0], 1, if (info.TodayIsSignIn) "明天" else "今天")
                            fragment.fillFutureSignInItem(view, showData[1], 2, if (info.TodayIsSignIn) "后天" else "明天")
                        }
                        3 -> {
                            showData.forEachIndexed { position, data ->
                                if (info.TodayIsSignIn) {
                                    view.findViewById<ImageView>(R.id.iv_done_0).visibility = VISIBLE
                                    view.findViewById<TextView>(R.id.tv_name_0).text = "第${showData[0].DayOrder - 1}天"
                                    fragment.fillFutureSignInItem(view, showData[0], 1, "明天")
                                    fragment.fillFutureSignInItem(view, showData[1], 2, "后天")
                                    return@forEachIndexed
                                }

                                // Not signed in: the list position maps directly to the slot index
                                // and to today, tomorrow, day after tomorrow.
                                when (position) {
                                    0 -> fragment.fillFutureSignInItem(view, data, position, "今天")
                                    1 -> fragment.fillFutureSignInItem(view, data, position, "明天")
                                    2 -> fragment.fillFutureSignInItem(view, data, position, "后天")
                                }
                            }
                        }
                    }

                    // Milestone markers 3–6 switch to done when nothing remains or the earliest
                    // upcoming day is past their threshold. E.g. an earliest DayOrder of 15 marks
                    // slots 3 and 4 done and leaves 5 and 6 showing their reward text.
                    if (showData.isEmpty() || showData[0].DayOrder > 7) {
                        view.findViewById<ImageView>(R.id.iv_done_3).visibility = VISIBLE
                        view.findViewById<TextView>(R.id.tv_red_packet_3).visibility = GONE
                    }

                    if (showData.isEmpty() || showData[0].DayOrder > 14) {
                        view.findViewById<ImageView>(R.id.iv_done_4).visibility = VISIBLE
                        view.findViewById<TextView>(R.id.tv_red_packet_4).visibility = GONE
                    }

                    if (showData.isEmpty() || showData[0].DayOrder > 18) {
                        view.findViewById<ImageView>(R.id.iv_done_5).visibility = VISIBLE
                        view.findViewById<TextView>(R.id.tv_red_packet_5).visibility = GONE
                    }

                    if (showData.isEmpty() || showData[0].DayOrder > 30) {
                        view.findViewById<ImageView>(R.id.iv_done_6).visibility = VISIBLE
                        view.findViewById<TextView>(R.id.tv_red_packet_6).visibility = GONE
                    }

                    // The spaces pad the count inside the surrounding label text.
                    view.findViewById<TextView>(R.id.tv_sign_in_day_count).text = " ${info.SignInDayCount} "

                    view.findViewById<ImageView>(R.id.iv_check_all).setOnClickDebounced {
                        dialog.cancel()
                        // The rules page receives the current sign-in count.
                        fragment.startAnotherTopFragment(TaskDailyWatchVideoRuleFragment.newInstance(info.SignInDayCount))
                    }

                    // Sets the initial button state, which the click handler below reads back
                    // through the label.
                    updateWatchVideoButton(info.TodayIsSignIn, view, fragment)
                    view.findViewById<LinearLayout>(R.id.ll_watch_video).setOnClickDebounced {
                        dialog.cancel()

                        // The branch is chosen by the label text set in the style helpers. Any
                        // other label, such as a countdown or the sold-out message, only closes
                        // the dialog, so those texts and these cases must change together.
                        when (view.findViewById<TextView>(R.id.tv_watch_video).text) {
                            "视频签到" -> {
                                // The callback's result is true when the video was watched
                                // through.
                                AdRewardController.showRewardTips(
                                    "看广告视频获得签到奖励",
                                    "看视频签到"
                                ) { result, second ->
                                    if(result) {
                                        // Sign-in is reported only after a completed video. A
                                        // refresh event goes out only when the server reports
                                        // success with a payload.
                                        AdCampApiClientDataManager.watchVideoSignIn()
                                            .observeIO()
                                            .bindToLifecycle(fragment)
                                            .iOToMain()
                                            .subscribe({ response ->
                                                if (response.isSuccess && response.busParam != null) {
                                                    LiveEventBus.get().with("refresh_current", Boolean::class.javaObjectType).post(true)
                                                    ToastUtils.show("签到成功，奖励已入账")
                                                } else if (!response.isSuccess) {
                                                    ToastUtils.show(response.msg)
                                                } else {
                                                    ToastUtils.show("请求异常，请稍后重试！")
                                                }
                                            }) {
                                                Log.e(it)
                                                ToastUtils.show("请求异常，请稍后重试！")
                                            }
                                    }else {
                                        ToastUtils.show("看完视频后获得奖励！")
                                    }
                                }
                            }
                            "再看一次" -> {
                                // A first call with score 0 returns NextScore, the reward the next
                                // video would grant. A value of 0 means none remain today, so the
                                // sold-out style is applied without playing a video.
                                AdCampApiClientDataManager.reportScore(IncentiveVideoType.Pangolin, 0) { response ->
                                    if (response.NextScore == 0) {
                                        ToastUtils.show("激励视频已抢光，请明天再来~")
                                        view.applyVideoUnavailableStyle()
                                        return@reportScore
                                    }

                                    AdRewardController.showRewardTips(
                                        "再看一次广告视频获得额外奖励",
                                        "通用激励视频"
                                    ) { result, second ->
                                        if (result) {
                                            // Recording the time first lets
                                            // updateWatchVideoCountdown find the interval still
                                            // running and start a countdown on the view.
                                            watchVideoAgainTimer = System.currentTimeMillis()
                                            updateWatchVideoCountdown(view, fragment)
                                            LiveEventBus.get().with("refresh_current", Boolean::class.javaObjectType).post(true)
                                        }

                                        if (result) {
                                            // Reports the score the first reply announced; the new
                                            // reply's NextScore tells whether another video will
                                            // pay. When it is 0, the time is stored so later
                                            // dialogs open in sold-out style for the rest of that
                                            // calendar day.
                                            AdCampApiClientDataManager.reportScore(IncentiveVideoType.Pangolin, response.NextScore) { nextResponse ->
                                                if (nextResponse.NextScore == 0) {
                                                    watchVideoRunOutOfTimer = System.currentTimeMillis()
                                                    view.applyVideoUnavailableStyle()
                                                } else {
                                                    // The toast uses the amount from the first reply,
                                                    // which is what this video earned.
                                                    ToastUtils.show("恭喜获取${response.NextScore}金币奖励")
                                                }
                                            }
                                        } else {
                                            ToastUtils.show("看完视频后获得奖励！")
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Shown only here, after the view is filled, so if the info result never
                    // arrives no dialog appears.
                    dialog.show()
                }
        } catch (e: Exception) {
            // A setup failure also clears any countdown so a later dialog can start its own.
            Log.e(e)
            countdownDisposable?.dispose()
            countdownDisposable = null
            return false
        }
        // startCountdown returns early while countdownDisposable is set, so clearing it here lets
        // this dialog's button start a fresh timer.
        countdownDisposable?.dispose()
        countdownDisposable = null
        return true
    }

    /**
     * Writes one upcoming day into slot `order` (0–2) by resolving view IDs from their names at
     * runtime. The layout must therefore contain tv_name_N plus tv_coin_N or tv_red_packet_N for
     * each slot.
     */
    private fun BaseFragment.fillFutureSignInItem(
        view: View,
        futureSignInInfo: FutureSignInInfo,
        order: Int,
        prefixText: String
    ) {
        view.findViewById<TextView>(resources.getIdentifier("tv_name_$order", "id", context?.packageName)).apply {
            text = prefixText
        }
        // Gold rewards go into the coin text view; every other unit goes into the red-packet view.
        view.findViewById<TextView>(resources.getIdentifier(
            "tv_${if (futureSignInInfo.PriceUnit == NoviceUserPriceUnit.Gold) "coin" else "red_packet"}_$order",
            "id",
            context?.packageName
        )).apply {
            visibility = VISIBLE
            // Gold is shown as a whole number, e.g. a price of 50.0 shows as 50; other units keep
            // the full value.
            text = if (futureSignInInfo.PriceUnit == NoviceUserPriceUnit.Gold) futureSignInInfo.RewardPrice.toInt().toString() else futureSignInInfo.RewardPrice.toString()
        }
    }

    // Countdown until the next video may be watched; null while none is running
    var countdownDisposable: Disposable? = null

    /**
     * Picks the button state. Not signed in gives the sign-in style. Signed in gives the sold-out
     * style if rewards ran out today, otherwise a countdown or the watch-again style via
     * updateWatchVideoCountdown.
     */
    private fun updateWatchVideoButton(todayIsSignIn: Boolean, view: View, fragment: BaseFragment) {
        with(view) {
            if (todayIsSignIn) {
                if (watchVideoRunOutOfTimer != 0L) {
                    val watchVideoRunOutOfDate = Date(watchVideoRunOutOfTimer)
                    val currentDate = Date()
                    // Compares the local calendar day through Date's year, month and day-of-month
                    // fields, so a run-out recorded at 23:50 stops applying at midnight.
                    if (currentDate.year == watchVideoRunOutOfDate.year &&
                        currentDate.month == watchVideoRunOutOfDate.month &&
                        currentDate.date == watchVideoRunOutOfDate.date) {
                        applyVideoUnavailableStyle()
                        return
                    }
                    updateWatchVideoCountdown(view, fragment)
                } else {
                    updateWatchVideoCountdown(view, fragment)
                }
            }else {
                applySignInStyle()
            }
        }
    }

    private fun View.applySignInStyle() {
        findViewById<ImageView>(R.id.iv_icon_video).setImageResource(R.mipmap.icon_video_red)
        findViewById<TextView>(R.id.tv_watch_video).visibility = VISIBLE
        findViewById<TextView>(R.id.tv_watch_video).setTextColor(Color.parseColor("#F74747"))
        findViewById<TextView>(R.id.tv_watch_video).setTextSize(20f)
        findViewById<TextView>(R.id.tv_watch_video).text = "视频签到"
    }

    private fun View.applyWatchAgainStyle() {
        findViewById<ImageView>(R.id.iv_icon_video).setImageResource(R.mipmap.icon_video_yellow)
        findViewById<TextView>(R.id.tv_watch_video).visibility = VISIBLE
        findViewById<TextView>(R.id.tv_watch_video).setTextColor(Color.parseColor("#F7B500"))
        findViewById<TextView>(R.id.tv_watch_video).setTextSize(20f)
        findViewById<TextView>(R.id.tv_watch_video).text = "再看一次"
    }

    private fun updateWatchVideoCountdown(view: View, fragment: BaseFragment) {
        with(view) {
            val watchAgainTimerSecond = AdCampApiClientDataManager.getGlobalInitSetting().IntervalIncentiveVideoTime / 60
            // The button keeps waiting while at least 10 seconds of the interval remain. E.g. with
            // a 600-second interval and 200 seconds elapsed, 200 <= 590, so a countdown starts; at
            // 595 seconds elapsed the watch-again style shows at once.
            if ((System.currentTimeMillis() - watchVideoAgainTimer) / 1000 <= watchAgainTimerSecond * 60 - 10) {
                findViewById<TextView>(R.id.tv_watch_video).setTextSize(10f)
                findViewById<TextView>(R.id.tv_watch_video).setTextColor(getColor(R.color.text_gray))
                findViewById<TextView>(R.id.tv_watch_video).visibility = VISIBLE
                // Seconds left in the interval; in the example above, 600 - 200 = 400.
                val thirdCoinWatchVideoRemainder = (watchAgainTimerSecond * 60) - (System.currentTimeMillis() - watchVideoAgainTimer) / 1000
                if (thirdCoinWatchVideoRemainder > 0) {
                    startCountdown(thirdCoinWatchVideoRemainder, view, fragment)
                } else {
                    startCountdown(10, view, fragment)
                }
            } else {
                applyWatchAgainStyle()
            }
        }
    }

    /**
     * Sold-out state. Its label matches neither click branch, so the button does nothing but close
     * the dialog.
     */
    private fun View.applyVideoUnavailableStyle() {
        findViewById<ImageView>(R.id.iv_icon_video).setImageResource((R.mipmap.icon_video_gray))
        findViewById<TextView>(R.id.tv_watch_video).visibility = VISIBLE
        findViewById<TextView>(R.id.tv_watch_video).setTextColor(Color.parseColor("#7A7A7A"))
        findViewById<TextView>(R.id.tv_watch_video).setTextSize(20f)
        findViewById<TextView>(R.id.tv_watch_video).text = "视频已抢光，明天再来吧~"
    }

    @SuppressLint("SetTextI18n")
    private fun startCountdown(remaining: Long, view: View, fragment: BaseFragment) {
        // Only one countdown runs at a time. While one is active, a second request keeps the
        // existing timer and changes nothing.
        if (countdownDisposable != null) {
            return
        }
        with(view) {
            // Restyles only when the label is visible. The text is MixUtil.formatDuration of the
            // seconds left, followed by a "can watch again" suffix.
            if (findViewById<TextView>(R.id.tv_watch_video).visibility == VISIBLE) {
                findViewById<ImageView>(R.id.iv_icon_video).setImageResource((R.mipmap.icon_video_gray))
                findViewById<TextView>(R.id.tv_watch_video).setTextColor(Color.parseColor("#7A7A7A"))
                findViewById<TextView>(R.id.tv_watch_video).setTextSize(20f)
                findViewById<TextView>(R.id.tv_watch_video).text = "${MixUtil.formatDuration(remaining)}" + "后可再看"
            }

            // Ticks once per second for `remaining` ticks, delivering on the main thread and
            // stopping with the fragment's lifecycle.
            Observable.interval(1, TimeUnit.SECONDS)
                .bindToLifecycle(fragment)
                .iOToMain()
                .take(remaining)
                .subscribe(object : Observer<Long> {
                    // Stores the handle so the guard above and the dialog setup can cancel it.
                    override fun onSubscribe(d: Disposable) {
                        countdownDisposable = d
                    }

                    // t counts up from 0, so remaining - t counts the label down; e.g. remaining
                    // 400 shows 400, then 399, and so on.
                    override fun onNext(t: Long) {
                        if (findViewById<TextView>(R.id.tv_watch_video).visibility == VISIBLE) {
                            findViewById<TextView>(R.id.tv_watch_video).text = "${MixUtil.formatDuration(remaining - t)}" + "后可再看"
                        }
                    }

                    // Clears the handle so a later call can start a new countdown.
                    override fun onError(e: Throwable) {
                        Log.e(e)
                        countdownDisposable?.dispose()
                        countdownDisposable = null
                    }

                    // When the interval runs out, the button state is recomputed as signed in,
                    // which normally gives the watch-again style; the handle is cleared
                    // afterwards.
                    override fun onComplete() {
                        updateWatchVideoButton(true, view, fragment)
                        countdownDisposable?.dispose()
                        countdownDisposable = null
                    }
                })
        }
    }
}
