/*
 * Plays a reward video through one of two managers and reduces its event stream to a single caller
 * callback with two flags: whether the reward was earned, and whether the ad was clicked or its
 * app downloaded. Each play method creates an AtomicBoolean that it shares with showNoExitToast.
 * The show event starts the progress-toast loop, and a close or error event clears the flag to end
 * it. The callback fires only on close, so an error event ends the toasts without reporting to the
 * caller.
 */
package com.miroto.sdk.reward

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.miroto.mumulibrary.extentions.CoroutineUtils
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.sdk.R
import com.miroto.sdk.reward.RewardVideoManager.RewardEvent
import com.miroto.sdk.reward.RewardVideoManager2.AdEvent
import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicBoolean

object RewardVideoController {

    @SuppressLint("SetTextI18n")
    private fun showNoExitToast(isToast:AtomicBoolean){
        ToastUtils.showText("视频播放期间无法退出，请耐心等待", Toast.LENGTH_LONG)
        // The loop checks isToast only after each 3.5-second wait, so clearing the flag stops it
        // at the next wake-up rather than at once.
        CoroutineUtils.launchOnDispatcher {
            CoroutineUtils.withDispatcher {
                delay(3500)
                var percent = 0
                while (isToast.get()){
                    val toast = LayoutInflater.from(ActivityStackManager.getTopActivity()).inflate(R.layout.toast_incentive_video, null)
                    // percent runs from 0 to 10 and is shown in tenths, e.g. percent 3 gives 3 /
                    // 10 * 100 = 30%; the loop breaks after showing 100%, so at most eleven views
                    // appear, about 3.5 s apart.
                    toast.findViewById<TextView>(R.id.tv_toast_progress)?.text = "奖励到账中${(percent / 10f * 100).toInt()}%"
                    ToastUtils.showView(toast)
                    percent++
                    if (percent > 10) {
                        break
                    }
                    delay(3500)
                }
            }
        }
    }

    /**
     * 激励视频
     * @param rewardName 奖励名称
     * @param rewardAmount 奖励数量
     * @param userId 用户ID
     *
     */
    fun playRewardVideo(
        rewardName:String,
        rewardAmount:Int,
        userId: String,
        isSetSkipBtn: Boolean,
        isIncentiveVideoToastEnable: Boolean,
        isSkippable: Boolean,
        playUrl: String? = null,
        callback: (Boolean, Boolean) -> Unit
    ) {
        // true 继续显示奖励进度提示, false 停止显示
        var toastState = AtomicBoolean(true)
        var videoState = false // true 已观看整个视频, false 未观看
        var clickState = false // true 广告应用已下载完成，false 未下载完成
        //加载广告
        RewardVideoManager.playRewardVideo(
            rewardName,
            rewardAmount,
            isSkippable,
            userId,
            playUrl,
            callback = { result ->
                when(result.code){
                    RewardEvent.OnShow ->{
                        // 展示广告的回调
                        if(isIncentiveVideoToastEnable){
                            showNoExitToast(toastState)
                        }
                    }
                    // The two flags are plain locals captured by the lambda; they only ever turn
                    // true and hold whatever has arrived by the time OnClose reads them.
                    RewardEvent.RewardVerify ->{ videoState = true }
                    RewardEvent.DownloadingCompleted ->{ clickState = true }
                    RewardEvent.OnClose ->{
                        toastState.set(false)
                        callback(videoState, clickState)
                    }
                    RewardEvent.Error ->{
                        toastState.set(false)
                    }
                    else ->{}
                }
            }
        )
    }

    /**
     * 广点通激励视频
     */
    fun playVideo(isIncentiveVideoToastEnable: Boolean, isSetSkipBtn: Boolean, codeId: String, callback: (Boolean, Boolean) -> Unit) {
        var toastState = AtomicBoolean(true)
        var reward = false // 是否观看全部视频
        var click = false // 是否点击广告
        // The second argument fills showRewardVideo's isDownloadConfirm parameter, which decides
        // whether the download-confirmation popup is attached once the ad loads.
        RewardVideoManager2.showRewardVideo(
            codeId,
            isSetSkipBtn,
        ){ result ->
            when(result.code){
                AdEvent.OnADShow ->{
                    if(isIncentiveVideoToastEnable){
                        showNoExitToast(toastState)
                    }
                }
                AdEvent.OnReward ->{ reward = true }
                AdEvent.OnADClick ->{ click = true }
                AdEvent.OnADClose ->{
                    toastState.set(false)
                    callback(reward, click)
                }
                AdEvent.Error ->{
                    toastState.set(false)
                }
                else ->{}
            }
        }
    }

}
