/*
 * Builds and shows the lucky-wheel dialogs: a reward result, an offer to watch a video once
 * today's draws are used up, and a daily-limit notice. Each show method inflates a layout into a
 * transparent AlertDialog, fills its texts and visibility, and wires its buttons. It then shows
 * the dialog and returns true; if any step throws, it logs the exception and returns false. The
 * reward and watch-video dialogs report an integer through their callback. After a watched reward
 * ad this is the server's LotteryNum, or 0 when no user info comes back. In the reward dialog it
 * can also be the caller's lotteryNum minus one.
 */
package com.miroto.appshare.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.miroto.appshare.R
import com.miroto.appshare.controller.AdEntryConfig
import com.miroto.appshare.controller.AdRewardController
import com.miroto.appshare.data.enums.MaskPosition
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2UserInfo

object LuckyWheelDialogs {

    /**
     * 观看广告视频以获取抽奖次数
     */
    private fun requestWatchAdForLuckyCount(callback: (result: LuckyWheel2UserInfo?) -> Unit) {
        // Shows the reward-ad prompt and ignores its second result. On success it asks the server
        // to credit the watched video and forwards the returned user info; otherwise it forwards
        // null.
        AdRewardController.showRewardTips(
            "看广告视频获得抽奖次数", "刮刮乐奖励"
        ) { isSuccess, _ ->
            if (isSuccess) {
                AdCampApiClientDataManager.luckyWheel2WatchVideo {
                    callback.invoke(it)
                    // The callback runs before the toast, so the caller already has the new info
                    // when the message appears.
                    showToast("获得次数成功")
                }
            } else {
                callback.invoke(null)
                showToast("看完视频后获得奖励！")
            }
        }
    }

    /**
     * 显示奖励对话框
     *
     * @param rewardType: 奖励类别：0.金币, 1.红包, 2.提现卡
     * @param rewardNum: 奖励的数量
     * @param callback: 结果回调
     */
    fun showRewardDialog(
        activity: Activity,
        rewardType: Int,
        rewardNum: Double,
        canWatchAdForDrawCount: Boolean,
        lotteryNum: Int,
        callback: (type: Int) -> Unit
    ): Boolean {
        try {
            val dialog =
                AlertDialog.Builder(activity, R.style.transparent_dialog)
                    .create()
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_lucky_wheel_reward, null)

            // Coins and withdraw cards are shown as whole numbers through toInt, which truncates:
            // 12.9 shows "12". The red packet keeps the Double text, so 0.5 shows "0.5" and 1.0
            // shows "1.0". Any other rewardType sets no text or icon, leaving the layout's
            // defaults.
            when (rewardType) {
                0 -> {
                    view.findViewById<TextView>(R.id.tv_lucky_wheel_reward_num)
                        .text = rewardNum.toInt().toString()
                    view.findViewById<ImageView>(R.id.iv_lucky_wheel_reward_gold).visibility =
                        View.VISIBLE
                    view.findViewById<TextView>(R.id.tv_lucky_wheel_reward_unit)
                        .text = "金币"
                    view.findViewById<TextView>(R.id.tv_lucky_wheel_reward_desc)
                        .text = "抽中金币"
                }
                1 -> {
                    view.findViewById<TextView>(R.id.tv_lucky_wheel_reward_desc)
                        .text = "抽中红包"
                    view.findViewById<TextView>(R.id.tv_lucky_wheel_reward_num)
                        .text = rewardNum.toString()
                    view.findViewById<ImageView>(R.id.iv_lucky_wheel_reward_red_packet).visibility =
                        View.VISIBLE
                    view.findViewById<TextView>(R.id.tv_lucky_wheel_reward_unit)
                        .text = "元"
                }
                2 -> {
                    view.findViewById<TextView>(R.id.tv_lucky_wheel_reward_desc)
                        .text = "抽中提现卷"
                    view.findViewById<TextView>(R.id.tv_lucky_wheel_reward_num)
                        .text = rewardNum.toInt().toString()
                    view.findViewById<ImageView>(R.id.iv_lucky_wheel_reward_withdraw_card).visibility =
                        View.VISIBLE
                    view.findViewById<TextView>(R.id.tv_lucky_wheel_reward_unit)
                        .text = "张"
                }
            }
            dialog.setCanceledOnTouchOutside(false)
            dialog.setView(view)
            // The confirm button becomes a watch-video button only when both conditions hold: the
            // ad entry config allows this mask position, and the caller says draws can still be
            // earned by ad.
            if (AdEntryConfig.shouldShowEntryAd(MaskPosition.LuckyWheelRewardDialog) && canWatchAdForDrawCount) {
                view.findViewById<TextView>(R.id.tv_lucky_wheel_reward_confirm).text = "看视频获抽奖次数"
                view.findViewById<TextView>(R.id.tv_lucky_wheel_reward_confirm).setOnClickDebounced {
                    // The dialog is cancelled before the ad flow starts, so the callback always
                    // arrives after this dialog is gone.
                    dialog.cancel()
                    requestWatchAdForLuckyCount {
                        if (it != null) {
                            callback.invoke(it.LotteryNum)
                        } else {
                            callback.invoke(0)
                        }
                    }
                }
            } else {
                view.findViewById<TextView>(R.id.tv_lucky_wheel_reward_confirm).text = "确认"
                view.findViewById<TextView>(R.id.tv_lucky_wheel_reward_confirm).setOnClickDebounced {
                    dialog?.cancel()
                    // The plain confirm reports one draw fewer than the caller passed in. For
                    // example, lotteryNum 3 reports 2, and lotteryNum 0 reports -1.
                    callback.invoke(lotteryNum - 1)
                }
            }
            // The close icon uses an undebounced listener. It reports the same lotteryNum - 1 as
            // the plain confirm, even when the confirm button was offering a video.
            view.findViewById<ImageView>(R.id.iv_lucky_wheel_reward_delete).setOnClickListener {
                dismissRewardDialogAndCallback(dialog, callback, lotteryNum, it)
            }
            dialog.show()
        } catch (e: java.lang.Exception) {
            // Any failure while building or showing the dialog lands here, so the caller learns
            // from false that nothing appeared and no callback will come.
            Log.e(e)
            return false
        }
        return true
    }

    /**
     * 关闭奖励对话框
     */
    private fun dismissRewardDialogAndCallback(
        dialog: AlertDialog, //弹窗
        callback: (type: Int) -> Unit,
        lotteryNum: Int,
        it: View?
    ) {
        // Reports lotteryNum - 1, matching the plain confirm path.
        dialog.cancel()
        callback.invoke(lotteryNum - 1)
    }

    /**
     * 显示'需要观看视频以获取奖励'对话框
     *
     * @param callback: 结果回调
     */
    fun showWatchVideoDialog(activity: Activity, callback: (type: Int) -> Unit): Boolean {
        try {
            // The dialog is built on the top activity from ActivityStackManager, not on the
            // activity argument. If there is no top activity, the !! throws, and the catch turns
            // that into a false return. The view is inflated from the application context.
            val dialog =
                AlertDialog.Builder(ActivityStackManager.getTopActivity()!!, R.style.transparent_dialog)
                    .create()
            val view = LayoutInflater.from(ActivityStackManager.getApplicationContext())
                .inflate(R.layout.dialog_lucky_wheel_reward_watch_video, null)
            view.findViewById<TextView>(R.id.tv_lucky_wheel_reward_watch_video_desc)
                .text = "今日抽奖机会已用完"
            // This layout is shared with the limit dialog. Showing the get-one button and hiding
            // the see-tomorrow button is what makes this the watch-video variant.
            view.findViewById<TextView>(R.id.tv_watch_video_get_one).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_lucky_wheel_see_tomorrow).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_watch_video_get_one).setOnClickDebounced {
                dialog?.cancel()
                // The caller receives the server's LotteryNum after a credited video, or 0 if the
                // ad was not completed or no info came back.
                requestWatchAdForLuckyCount {
                    if (it != null) {
                        callback.invoke(it.LotteryNum)
                    } else {
                        callback.invoke(0)
                    }
                }
            }
            dialog.setCanceledOnTouchOutside(false)
            dialog.setView(view)
            view.findViewById<ImageView>(R.id.iv_lucky_wheel_reward_watch_video_delete).setOnClickListener {
                // Closing this way only cancels, so the caller's callback is never invoked on this
                // path.
                dismissWatchVideoDialog(dialog, it)
            }
            dialog.show()
        } catch (e: java.lang.Exception) {
            Log.e(e)
            return false
        }
        return true
    }

    /**
     * 隐藏视频对话框
     */
    private fun dismissWatchVideoDialog(dialog: AlertDialog, it: View?) {
        dialog.cancel()
    }

    /**
     * 显示抽奖上限对话框
     */
    fun showLimitReachedDialog(activity: Activity): Boolean {
        try {
            val dialog =
                AlertDialog.Builder(ActivityStackManager.getTopActivity()!!, R.style.transparent_dialog)
                    .create()
            val view = LayoutInflater.from(ActivityStackManager.getApplicationContext())
                .inflate(R.layout.dialog_lucky_wheel_reward_watch_video, null)
            view.findViewById<TextView>(R.id.tv_lucky_wheel_reward_watch_video_desc)
                .text = "今日抽奖数达到上限啦！"
            // This is the reverse toggle of the watch-video dialog. Only the see-tomorrow button
            // is visible, and this dialog has no callback.
            view.findViewById<TextView>(R.id.tv_watch_video_get_one).visibility = View.GONE
            view.findViewById<TextView>(R.id.tv_lucky_wheel_see_tomorrow).visibility = View.VISIBLE
            // Both see-tomorrow and the close icon only cancel the dialog. Neither one starts an
            // ad or reports a count.
            view.findViewById<TextView>(R.id.tv_lucky_wheel_see_tomorrow).setOnClickDebounced {
                dialog?.cancel()
            }
            dialog.setCanceledOnTouchOutside(false)
            dialog.setView(view)
            view.findViewById<ImageView>(R.id.iv_lucky_wheel_reward_watch_video_delete).setOnClickListener {
                dismissLimitReachedDialog(dialog, it)
            }
            dialog.show()
        } catch (e: java.lang.Exception) {
            Log.e(e)
            return false
        }
        return true
    }

    /**
     * 隐藏抽奖上限对话框
     */
    private fun dismissLimitReachedDialog(dialog: AlertDialog, it: View?) {
        dialog.cancel()
    }
}
