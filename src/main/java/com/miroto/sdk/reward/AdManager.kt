/*
 * Sets up the GDT and CSJ ad SDKs through the TogetherAd wrappers and plays rewarded videos behind
 * a loading dialog. init registers the "ad_splash" and "ad_reward" slot ids for each SDK, and
 * showReward requests the "ad_reward" slot through an AdHelperReward. That helper is kept in the
 * shared rewardAd field, which RewardAdListener reads to show the ad once it loads.
 * DownloadConfirmHandler turns GDT download prompts into an XPopup confirm dialog.
 */
package com.miroto.sdk.reward

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.ifmvo.togetherad.core.helper.AdHelperReward
import com.ifmvo.togetherad.core.listener.RewardListener
import com.ifmvo.togetherad.core.utils.loge
import com.ifmvo.togetherad.csj.TogetherAdCsj
import com.ifmvo.togetherad.gdt.TogetherAdGdt
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.qq.e.comm.compliance.DownloadConfirmCallBack
import com.qq.e.comm.compliance.DownloadConfirmListener
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.getString
import com.miroto.sdk.R
import com.miroto.sdk.dialog.LoadingDialog
import com.miroto.sdk.provider.AdProvider

/**
 *  广告管理类
 */
object AdManager {

    /**
     * Holds the newest helper from showReward. onAdLoaded shows whatever is stored here at that
     * moment, so a second showReward before the first ad loads replaces the helper the first
     * listener will show.
     */
    private var rewardAd: AdHelperReward? = null

    /*
     *   初始化
     *   先初始化 广点通，再初始化穿山甲
     *   穿山甲初始化成功后执行 callback
     *
     */
    fun init(context: Context, callback: () -> Unit) {
        // GDT is set up first with only splash and reward slot ids. No success callback is
        // attached to it here, so the caller's callback does not wait for GDT.
        TogetherAdGdt.apply {
            // 设置广点通的广告位id（只会提供开屏、激励视频广告的加载）
            setIdMapGDT(
                mutableMapOf<String, String?>(
                    "ad_splash" to getString(R.string.gdt_splash_codeid),
                    "ad_reward" to getString(R.string.gdt_incentive_video_codeid)
                )
            )
            // Routes GDT download prompts to the confirm popup in DownloadConfirmHandler.
            setDownloadConfirmListener(DownloadConfirmHandler)
            init(context, AdProvider.GDT.type, getString(R.string.gdt_appid))
        }

        TogetherAdCsj.apply {
            // 设置穿山甲的广告位id
            setIdMapCsj(
                mutableMapOf<String, String?>(
                    "ad_splash" to getString(R.string.csj_splash_codeid),
                    "ad_reward" to getString(R.string.csj_reward_video_codeid)
                )
            )
            // 设置初始化回调
            setInitCallback(SdkInitCallback(callback))
            // The caller's callback runs only from SdkInitCallback.success, and a CSJ failure is
            // just logged.
            init(
                context,
                AdProvider.CSJ.type,
                getString(R.string.csj_appid),
                getString(R.string.csj_appname)
            )
        }
    }


    /**
     * 显示一个视频广告
     * @param activity  广告显示的activity
     * @param ratioMapReward 不同渠道的显示权重
     * @param callback 回调，是否观完，是否在观看的期间触发的点击
     */
    fun showReward(
        activity: Activity,
        ratioMapReward: LinkedHashMap<String, Int>,
        callback: (isRewardComplete: Boolean, isClick: Boolean) -> Unit
    ) {
        // 设置一个广告加载完成展示前的loading
        val loadingDialog = LoadingDialog.createLoadingDialog()
        // The dialog is shown before loading starts and is cancelled only in onAdLoaded or
        // onAdFailedAll. It is built from ActivityStackManager's top activity, not from the
        // activity argument.
        loadingDialog.show()
        // 配置当前的广告实体
        rewardAd = AdHelperReward(
            activity,
            "ad_reward",
            ratioMapReward,
            RewardAdListener(loadingDialog, callback)
        )
        // 加载广告
        rewardAd?.load()
    }




    /**
     * 穿山甲 SDK 初始化回调
     */
    private class SdkInitCallback(
        val callback: () -> Unit
    ) : TTAdSdk.InitCallback {
        override fun success() {
            callback.invoke()
        }

        /**
         * Only logged, so init's callback never runs.
         */
        override fun fail(code: Int, msg: String) {
            "code:$code msg:$msg".loge()
        }
    }

    /**
     * 激励视频的广告回调
     */
    private class RewardAdListener(
        val dialog: AlertDialog,
        val callback: (isRewardComplete: Boolean, isClick: Boolean) -> Unit
    ) : RewardListener {
        override fun onAdClicked(providerType: String) {
            Log.print("onAdClicked: $providerType")
        }

        override fun onAdClose(providerType: String) {
            Log.print("onAdClose: $providerType")
        }

        override fun onAdExpose(providerType: String) {
            Log.print("onAdExpose: $providerType")
        }

        /**
         * A single provider failing leaves the loading dialog open.
         */
        override fun onAdFailed(providerType: String, message: String?) {
            Log.print("onAdFailed: $providerType: $message")
        }

        /**
         * 全部广告加载失败的回调
         */
        override fun onAdFailedAll(message: String?) {
            Log.print("onAdFailedAll：$message")
            // Closes the dialog; the caller's callback is not invoked here, so a failed load
            // returns no result.
            dialog.cancel()
        }

        /**
         * 某个广告加载成功
         */
        override fun onAdLoaded(providerType: String) {
            Log.print("onAdLoaded: $providerType")
            // Shows through the shared rewardAd field rather than through a reference held by this
            // listener.
            dialog.cancel()
            // 手动展示
            rewardAd?.show()
        }

        override fun onAdRewardVerify(providerType: String) {
            Log.print("onAdRewardVerify，$providerType")
            // This is the only place the caller's callback runs, and it always passes true for
            // both completion and click.
            callback.invoke(true, true)
        }

        override fun onAdShow(providerType: String) {
            Log.print("onAdShow: $providerType")
        }

        override fun onAdStartRequest(providerType: String) {
            Log.print("onAdStartRequest: $providerType")
        }

        override fun onAdVideoCached(providerType: String) {
            Log.print("onAdVideoCached: $providerType")
        }

        override fun onAdVideoComplete(providerType: String) {
            // Only logged; a finished video reaches the caller only by way of onAdRewardVerify.
            Log.print("onAdVideoComplete: $providerType")
        }
    }

    /**
     * 广点通下载确认弹窗回调
     */
    private object DownloadConfirmHandler : DownloadConfirmListener {
        override fun onDownloadConfirm(
            activity: Activity,
            scenes: Int,
            url: String?,
            callback: DownloadConfirmCallBack
        ) {
            // Shows a confirm popup with empty content on the given activity; the url is only
            // logged.
            Log.print("scenes:$scenes info url:$url")
            XPopup.Builder(activity)
                .asConfirm(
                    "下载广告应用",
                    "",
                    ConfirmCallback(callback),
                    CancelCallback(callback)
                ).show()
        }

        /**
         * Adapts XPopup's confirm button to the GDT callback's onConfirm.
         */
        private class ConfirmCallback(private val callback: DownloadConfirmCallBack) : OnConfirmListener {
            override fun onConfirm() {
                callback.onConfirm()
            }
        }

        /**
         * Adapts XPopup's cancel button to the GDT callback's onCancel.
         */
        private class CancelCallback(private val callback: DownloadConfirmCallBack) : OnCancelListener {
            override fun onCancel() {
                callback.onCancel()
            }
        }
    }
}
