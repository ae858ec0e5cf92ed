/*
 * Shows the timed reward popup for article or video content and runs the optional doubling flow.
 * The popup displays the base coins and a button offering the same amount again; tapping it
 * cancels the popup, calls mock with a label for the content type and asks
 * AdRewardController.showRewardVideo to play a video. When the video grants an award,
 * doubleTimerReward is requested, also requiring a download only when the global setting says so,
 * and one of two stateless callbacks toasts on success. Errors while building the popup are logged
 * and returned as false.
 */
package com.miroto.appshare.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.miroto.appshare.R
import com.miroto.appshare.controller.AdRewardController
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.getString
import com.miroto.mumulibrary.extentions.mock
import com.melnerex.apiclient.apis.adcamp.enums.RewardArticleType
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

/**
 * 定时奖励弹窗组
 *
 * 单例对象，管理阅读文章 / 观看视频的定时奖励弹窗，
 * 弹窗内用户可看激励视频获得双倍奖励。
 */
object TimerRewardDialogs {

    // ── 双倍奖励入口 ───────────────────────────────────────────────────────────────

    /**
     * 显示定时奖励弹窗。
     *
     * 弹窗内容：基础金币数量 + "看视频再领 X 金币" 双倍入口。
     * 用户点击后播放激励视频，看完后申请双倍奖励。
     *
     * @param context 用于创建弹窗
     * @param timerCoin 基础定时奖励金币数量
     * @param type 奖励对应的内容类型
     * @return 是否成功弹出
     */
    @SuppressLint("SetTextI18n")
    fun showTimerRewardDialog(context: Context, timerCoin: Int, type: RewardArticleType): Boolean {
        return try {
            val dialog  = AlertDialog.Builder(context, R.style.transparent_dialog).create()
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_timer_reward_gold_coin, null)

            dialog.setCanceledOnTouchOutside(false)
            dialog.setView(view)

            // 展示基础金币数量
            view.findViewById<TextView>(R.id.tv_timer_reward_gold_num).text = timerCoin.toString()
            // 展示双倍文案
            view.findViewById<TextView>(R.id.tv_timer_reward_quit).apply {
                // With timerCoin 20 the text is 看视频再领20 followed by the coin_name string; the
                // offer equals the base amount, which is what doubles it.
                text = "看视频再领${timerCoin}${getString(R.string.coin_name)}"
                // The listener captures dialog, type and timerCoin so the handler can cancel this
                // popup and request doubling of the same amount.
                setOnClickListener { onWatchVideoDoubleClicked(dialog, type, timerCoin) }
            }
            // 点叉关闭
            view.findViewById<ImageView>(R.id.iv_timer_reward_delete).apply {
                setOnClickListener { onTimerDeleteClicked(dialog) }
            }

            dialog.show()
            true
        } catch (e: Exception) {
            Log.logException(e)
            false
        }
    }

    // ── Dialog 事件处理 ────────────────────────────────────────────────────────────

    /** 双倍奖励入口 */
    private fun onWatchVideoDoubleClicked(dialog: AlertDialog, articleType: RewardArticleType, baseCoin: Int) {
        dialog.cancel()
        // Any type other than RewardArticleType.Article is labelled as video.
        if (articleType == RewardArticleType.Article)
            mock("watch_video_double_reward_news")
        else {
            mock("watch_video_double_reward_video")
        }
        // baseCoin is passed on so the video request matches the amount about to be doubled.
        AdRewardController.showRewardVideo("看广告视频即可获得金币奖励", baseCoin) { isAwardSuccess, isDownloaded ->
            if (isAwardSuccess) {
                val settings = AdCampApiClientDataManager.globalInitSetting
                // When no download is required, an award alone is enough to request doubling and
                // isDownloaded is ignored.
                if (!settings.IsTimerRewardIncentiveVideoNeedDownload){
                    AdCampApiClientDataManager.doubleTimerReward(articleType, baseCoin, RewardCreditedNoDownloadCallback)
                }else{
                    // Here the video must also have led to a download; an award without one only
                    // shows a no-reward toast and nothing is credited.
                    if (isAwardSuccess && isDownloaded) {
                        AdCampApiClientDataManager.doubleTimerReward(articleType, baseCoin, RewardCreditedWithDownloadCallback)
                    } else {
                        ToastUtils.showToast("很遗憾没有奖励")
                    }
                }
            } else {
                ToastUtils.showToast("看完视频后获得奖励！")
            }
        }
    }

    /** 点叉关闭 */
    private fun onTimerDeleteClicked(dialog: AlertDialog) {
        dialog.cancel()
    }

    /**
     * Both callbacks are objects with no state, so one instance serves every request; a failed
     * response shows nothing to the user.
     */
    private object RewardCreditedNoDownloadCallback: (BaseRsp<Any>) -> Unit {
        override fun invoke(rsp: BaseRsp<Any>) {
            if (rsp.isSuccess) {
                ToastUtils.showToast("奖励已到账")
            }
        }
    }
    private object RewardCreditedWithDownloadCallback: (BaseRsp<Any>) -> Unit{
        override fun invoke(rsp: BaseRsp<Any>) {
            if (rsp.isSuccess) {
                ToastUtils.showToast("奖励已到账")
            }
        }
    }
}
