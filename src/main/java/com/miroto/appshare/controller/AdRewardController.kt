/*
 * Plays rewarded video ads by one of several routes, each chosen from the global init settings.
 * showRewardTips can show a tips dialog first, then calls showRewardVideo. That method either
 * passes a weighted provider map to AdManager or falls back to chooseAdPlatform, which picks
 * between playRewardVideo and playVideo using config flags and a daily "polling_flag" counter.
 * Each route bumps that counter before playing, so every play shifts the next choice. When a
 * reward is granted, the persisted count grows and an IncentiveVideoTriggered event is posted
 * before the caller's callback gets the reward and load-success flags.
 */
package com.miroto.appshare.controller

import com.miroto.appshare.R
import com.miroto.appshare.data.enums.TriggeredPosition
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.dialog.TipsDialog
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.mumulibrary.extentions.getString
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.utils.AppUtils
import com.miroto.sdk.provider.AdProvider
import com.miroto.sdk.reward.AdManager
import com.miroto.sdk.reward.RewardVideoController

/**
 * 激励视频广告统一控制器
 * - 按配置选择广告平台，可先弹出提示再展示
 * - 奖励到账后累加次数并发送触发事件，再回调
 */
object AdRewardController {

    /** 激励视频累计到账次数 */
    var incentiveVideoCount: Long by SharedPreferenceProperty({ "incentive_video_count" }, Long::class.javaObjectType, 0L)


    /**
     * 展示广点通激励视频
    */
    fun showIncentiveVideoAd(
        callback: (Boolean, Boolean) -> Unit
    ){
        // The counter is raised before playback, so the next chooseAdPlatform call already sees
        // this play in its modulo check.
        incrementPollingFlag()
        // The toast and download-popup flags come from config, and the ad unit comes from the
        // gdt_incentive_video_codeid string resource.
        RewardVideoController.playVideo(
            AdCampApiClientDataManager.globalInitSetting.EntryControlItemSetting.IncentiveVideoToastEnable,
            AdCampApiClientDataManager.globalInitSetting.EntryControlItemSetting.OpenAdDownloadPopup,
            getString(R.string.gdt_incentive_video_codeid)
        ){ isReward,isLoadAdSucceed ->
            if (isReward) recordRewardGranted()
            // The caller is called back whether or not the reward was granted, with isReward first
            // and isLoadAdSucceed second.
            callback.invoke(isReward,isLoadAdSucceed)
        }
    }
    /**
     * 展示激励视频。
     * - 开启 TogetherAd 时按平台权重展示
     * - 否则按配置与轮询标记选择展示方式
     */
    fun showRewardVideo(
        rewardName: String = "游戏奖励",
        rewardAmount: Int = 100,
        isSetSkipBtn: Boolean = false,
        callback: (Boolean, Boolean) -> Unit
    ) {
        // On the weighted route, rewardName, rewardAmount and isSetSkipBtn are not used.
        if (AdCampApiClientDataManager.globalInitSetting.EntryControlItemSetting.OpenTogetherAd) {
            // 动态可调权重（默认：CSJ=2, GDT=2, KS=2, BAIDU=1）
            val w = AdCampApiClientDataManager.globalInitSetting.EntryControlItemSetting.TogetherAdWeight
            // linkedMapOf keeps the insertion order CSJ, GDT, KS, BAIDU, the same order that the
            // config string's four parts map onto.
            var weights = linkedMapOf(
                AdProvider.CSJ.type to 2,
                AdProvider.GDT.type to 2,
                AdProvider.KS.type to 2,
                AdProvider.BAIDU.type to 1
            )
            // TogetherAdWeight is read as "csj:gdt:ks:baidu", so "3:1:1:0" gives CSJ 3, GDT 1, KS
            // 1 and BAIDU 0. Any string that does not split into exactly four parts keeps the
            // defaults.
            if (!w.isNullOrBlank()) {
                val parts = w.split(':')
                if (parts.size == 4) {
                    // weights is replaced only after all four parts parse, so a part like "a"
                    // throws, gets logged, and leaves the defaults in place.
                    try {
                        val csjWeight = parts[0].toInt()
                        val gdtWeight = parts[1].toInt()
                        val ksWeight = parts[2].toInt()
                        val baiduWeight = parts[3].toInt()
                        weights = linkedMapOf(
                            AdProvider.CSJ.type to csjWeight,
                            AdProvider.GDT.type to gdtWeight,
                            AdProvider.KS.type to ksWeight,
                            AdProvider.BAIDU.type to baiduWeight
                        )
                    } catch (e: Exception) {
                        Log.error(e)
                    }
                }
            }
            // With no activity on the stack, the method returns before counting or playing, and
            // the callback is not called.
            val activity = ActivityStackManager.getTopActivity() ?: return
            incrementPollingFlag()
            AdManager.showReward(
                activity = activity,
                ratioMapReward = weights,
                callback = { isReward, isLoadAdSucceed ->
                    if (isReward) recordRewardGranted()
                    callback.invoke(isReward, isLoadAdSucceed)
                }
            )
        } else {
            chooseAdPlatform(rewardName, rewardAmount, isSetSkipBtn, callback)
        }
    }

    /** 增加轮询标记 */
    private fun incrementPollingFlag() {
        AppUtils.incrementDailyCount("polling_flag")
    }

    /** 累加激励视频次数并发送触发事件 */
    private fun recordRewardGranted() {
        // This is a read-increment-write on the SharedPreferences-backed property, so the total
        // survives restarts.
        incentiveVideoCount = incentiveVideoCount + 1
        // The event goes on the "triggered_display" channel, typed as TriggeredPosition, for any
        // listener on that channel.
        LiveEventBus.get().getChannel("triggered_display", TriggeredPosition::class.java)
            .post(TriggeredPosition.IncentiveVideoTriggered)
    }

    /** 展示激励视频（无前置提示） */
    private fun showRewardAd(
        rewardName: String,
        rewardAmount: Int,
        isSetSkipBtn: Boolean,
        callback: (Boolean, Boolean) -> Unit
    ) {
        incrementPollingFlag()
        RewardVideoController.playRewardVideo(
            rewardName = rewardName,
            rewardAmount = rewardAmount,
            userId = AdCampApiClientDataManager.userId.toString(),
            isSetSkipBtn = isSetSkipBtn,
            isIncentiveVideoToastEnable = AdCampApiClientDataManager.globalInitSetting.EntryControlItemSetting.IncentiveVideoToastEnable,
            isSkippable = AdCampApiClientDataManager.globalInitSetting.EntryControlItemSetting.OpenAdDownloadPopup,
            callback = { isReward,isLoadAdSucceed ->
                if (isReward) {
                    recordRewardGranted()
                }
                callback.invoke(isReward,isLoadAdSucceed)
            }
        )
    }


    /** 按配置与轮询标记选择激励视频的展示方式 */
    private fun chooseAdPlatform(
        rewardName: String,
        rewardAmount: Int,
        isSetSkipBtn: Boolean,
        callback: (Boolean, Boolean) -> Unit
    ) {
        // A skip button is forced either by the caller or by the IncentiveVideo6SecondsSkip
        // setting. When true, it wins over every other branch below.
        val skipBtn = isSetSkipBtn || AdCampApiClientDataManager.globalInitSetting.EntryControlItemSetting.IncentiveVideo6SecondsSkip
        if (skipBtn) {
            // 需要6秒跳过按钮
            showRewardAd(rewardName, rewardAmount, skipBtn, callback)
        } else if (AdCampApiClientDataManager.globalInitSetting.EntryControlItemSetting.MaskCsj) {
            // MaskCsj sends every non-skip request to the playVideo route.
            showIncentiveVideoAd(callback)
        } else if (getString(R.string.gdt_appid).isEmpty()) {
            // 未配置广点通 appid
            showRewardAd(rewardName, rewardAmount, skipBtn, callback)
        } else if (AdCampApiClientDataManager.globalInitSetting.EntryControlItemSetting.EnhancedGdtExposure) {
            // Today's count modulo 3 rotates the routes. Counts 2, 5 and 8 go to playRewardVideo,
            // and every other count goes to playVideo, so playVideo gets two of every three plays.
            if (AppUtils.getTodayCount("polling_flag") % 3L == 2L) {
                showRewardAd(rewardName, rewardAmount, skipBtn, callback)
            } else {
                showIncentiveVideoAd(callback)
            }
        } else {
            // This is the same rotation with the routes swapped: counts 2, 5 and 8 go to
            // playVideo, and the rest go to playRewardVideo.
            if (AppUtils.getTodayCount("polling_flag") % 3L == 2L) {
                showIncentiveVideoAd(callback)
            } else {
                showRewardAd(rewardName, rewardAmount, skipBtn, callback)
            }
        }
    }

    /** 先弹出提示，再展示激励视频 */
    fun showRewardTips(
        tips: String,
        rewardName: String = "游戏奖励",
        rewardAmount: Int = 100,
        isSetSkipBtn: Boolean = false,
        callback: (Boolean, Boolean) -> Unit
    ) {
        // showRewardVideo runs only inside the dialog's action lambda, so the ad starts only once
        // TipsDialog invokes it.
        TipsDialog.showTips(tips) {
            showRewardVideo(
                rewardName = rewardName,
                rewardAmount = rewardAmount,
                isSetSkipBtn = isSetSkipBtn,
                callback = callback
            )
        }
    }
}
