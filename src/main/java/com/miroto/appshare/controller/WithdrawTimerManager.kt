/*
 * Keeps a per-video record of when a reward video was last watched and formats countdown views.
 * The record is cached in memory and stored as JSON in SharedPreferences. recordVideoWatch only
 * writes the record after the reward flow reports the video as completed and the server call for
 * the interval-incentive record returns. The two update methods render a CountDownState into a
 * text view, or into an icon plus a text view.
 */
package com.miroto.appshare.controller

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.miroto.appshare.R
import com.miroto.appshare.data.TodayWithdrawTimerData
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.util.MixUtil
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.mumulibrary.extentions.arrayMapOf
import com.miroto.mumulibrary.extentions.mock
import com.miroto.mumulibrary.extentions.toast
import com.miroto.mumulibrary.recyclerview.countdown.CountDownState
import java.util.Date

object WithdrawTimerManager {

    /**
     * Holds the JSON form of cachedTimerData; an empty string means no record is stored.
     */
    private var todayWithdrawTimerDataCache by SharedPreferenceProperty({ "today_withdraw_timer_data" }, String::class.java, "")

    var cachedTimerData: TodayWithdrawTimerData? = null
        get() {
            // Reads from SharedPreferences only while the in-memory field is null, then keeps the
            // parsed result. Empty stored JSON yields null.
            return field ?: parseTimerData(todayWithdrawTimerDataCache, TodayWithdrawTimerData::class.java)
                ?.let { it as TodayWithdrawTimerData }?.also { field = it }
        }
        set(value) {
            // Writes the JSON and the field together; assigning null stores an empty string, which
            // clears the record.
            todayWithdrawTimerDataCache = serializeTimerData(value).also { field = value }
        }

    private fun parseTimerData(json: String, type: Class<*>): Any? {
        return json.takeIf { it.isNotEmpty() }?.let { Gson().fromJson(it, type) }
    }

    private fun serializeTimerData(data: Any?): String {
        return data?.let { Gson().toJson(it) } ?: ""
    }

    fun recordVideoWatch(vttId: Long) {
        showIntervalRewardDialog {
            if (cachedTimerData == null) {
                TodayWithdrawTimerData(
                    arrayMapOf(vttId to System.currentTimeMillis()),
                    Date()
                )
            } else {
                // Mutating the map alone would change only memory; the reassignment below is what
                // persists it. The Date is set only when a new record is created.
                cachedTimerData!!.also {
                    it.maps[vttId] = System.currentTimeMillis()
                }
            }.let {
                cachedTimerData = it
            }
        }
    }

    private fun showIntervalRewardDialog(callback: () -> Unit) {
        AdRewardController.showRewardTips(
            "看广告视频获得提现机会",
            "间隔激励视频奖励"
        ) { isCompleted, isRetry ->
            if (isCompleted) {
                // The watch time is recorded only after this server call's callback runs; an
                // incomplete video only shows a toast.
                AdCampApiClientDataManager.insertIntervalIncentiveVideoRecord {
                    mock("withdraw_interval_incentive")
                    callback()
                }
            } else {
                "看完视频后获得奖励！".toast()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateCounterText(counterTv: TextView, countDownState: CountDownState?) {
        // A null state leaves the view unchanged rather than clearing it.
        countDownState ?: return
        // An expired countdown clears the text; otherwise the duration is prefixed with two
        // spaces.
        if (countDownState.remainingTime() <= 0) {
            ""
        } else {
            "  " + MixUtil.formatDuration(countDownState.remainingTime())
        }.let(counterTv::setText)
    }

    @SuppressLint("SetTextI18n")
    fun updateCounterView(iconIv: ImageView, counterTv: TextView, countDownState: CountDownState?) {
        countDownState ?: return
        // Expiry switches to the play icon and darker text with a prompt; a running countdown
        // shows a clock-style time in lighter grey.
        if (countDownState.remainingTime() <= 0) {
            iconIv.setImageResource(R.mipmap.icon_video_uncompleted)
            counterTv.setTextColor(Color.parseColor("#494949"))
            "点击播放"
        } else {
            iconIv.setImageResource(R.mipmap.icon_video_count_down_type)
            counterTv.setTextColor(Color.parseColor("#A4A4A4"))
            MixUtil.formatClock(countDownState.remainingTime())
        }.let(counterTv::setText)
    }

}
