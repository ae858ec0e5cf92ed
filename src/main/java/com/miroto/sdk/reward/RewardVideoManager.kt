/*
 * Loads and plays a rewarded video ad through the TTAdNative SDK and reports each stage to the
 * caller as a RewardResult event. playRewardVideo shows a loading dialog and subscribes to the
 * Observable from createVideoObservable, which starts a load with an AdSlot from buildAdSlot and a
 * listener from newRewardVideoAdListener. Each SDK callback emits one RewardResult. When the ad
 * arrives, it is stored in the shared rewardVideoAd field, and interaction and download listeners
 * that feed the same emitter are attached to it. On LoadingCompleted the stored ad is shown on the
 * top activity and the field is cleared; a load error, a close or a playback error ends the
 * stream.
 */
package com.miroto.sdk.reward

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.getScreenHeight
import com.miroto.mumulibrary.extentions.getScreenWidth
import com.miroto.mumulibrary.extentions.getString
import com.miroto.mumulibrary.extentions.observeMain
import com.miroto.mumulibrary.extentions.pxToDp
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.sdk.R
import com.miroto.sdk.dialog.LoadingDialog
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * One instance holds these fields for the whole process, so every call to playRewardVideo reads
 * and writes the same adNative and rewardVideoAd.
 */
object RewardVideoManager {

    // 请求广告参数配置
    private var codeId: String = getString(R.string.csj_reward_video_codeid)
    /**
     * Passed as the AdSlot orientation in buildAdSlot; only that method reads it.
     */
    private var orientation = TTAdConstant.VERTICAL
    /**
     * Replaced by a new native on each subscription in createVideoObservable. If
     * AdHelper.adManager is null it stays null, no load starts, and the stream emits nothing until
     * the 300-second timeout reaches onError.
     */
    private var adNative: TTAdNative? = null
    /**
     * Screen width converted from pixels to dp on first use and reused afterwards. The first
     * buildAdSlot call needs an activity on the stack, because the !! throws otherwise; that
     * exception is raised inside the Observable.create block.
     */
    private val expressWidthLazy = lazy {
        pxToDp(ActivityStackManager.getTopActivity()!!, getScreenWidth().toFloat()).toFloat()
    }
    /**
     * Height counterpart of expressWidthLazy, computed once in the same way and with the same need
     * for a top activity.
     */
    private val expressHeightLazy = lazy {
        pxToDp(ActivityStackManager.getTopActivity()!!, getScreenHeight().toFloat()).toFloat()
    }
    // 激励视频广告
    private var rewardVideoAd: TTRewardVideoAd? = null

    /**
     * 播放激励视频广告
     */
    fun playRewardVideo(
        rewardName: String,
        rewardAmount: Int,
        rewardVerify: Boolean,
        userId: String,
        codeId: String?,
        callback: (RewardResult) -> Unit
    ) {
        // The dialog is cancelled on a LoadingCompleted or Error event, or when the stream fails.
        val dialog = LoadingDialog.createLoadingDialog()
        // The dialog is shown before subscribing, so it covers the whole load until
        // LoadingCompleted, Error or onError cancels it.
        dialog.show()
        // timeout fails the stream with a TimeoutException if 300 seconds pass before the first
        // event, or between two events. The failure arrives in onError, not as an Error item.
        val observable = createVideoObservable(rewardName, rewardAmount, userId, rewardVerify, codeId).timeout(300, TimeUnit.SECONDS).observeMain()
        // Subscribing runs the Observable.create block, so the load request starts here, once per
        // call.
        observable.subscribe(object : Observer<RewardResult> {
            private var disposable: Disposable? = null
            override fun onSubscribe(d: Disposable) {
                // Kept so that onError and onComplete can dispose this subscription.
                disposable = d
            }

            // Reached on a timeout or on an exception thrown in the create block. SDK load and
            // playback errors come through onNext as Error items instead.
            override fun onError(e: Throwable) {
                Log.error(e)
                dialog.cancel()
                showPlayFailedToast()
                // An Error from this path has returnCode 0, and its message is empty when the
                // throwable has none. SDK load errors carry the SDK code instead.
                callback(RewardResult(RewardEvent.Error, message = e.message ?: ""))
                disposable?.dispose()
            }

            // Completion follows an SDK Error or an OnClose item, and onNext has already forwarded
            // that item to the callback.
            override fun onComplete() {
                disposable?.dispose()
            }

            override fun onNext(t: RewardResult) {
                when (t.code) {
                    // LoadingCompleted comes from onRewardVideoCached() and uses the ad stored by
                    // onRewardVideoAdLoad. If no ad is stored, the ?. call skips showing and no
                    // video plays.
                    RewardEvent.LoadingCompleted -> {
                        dialog.cancel()
                        getRewardVideoAd()?.showRewardVideoAd(
                            ActivityStackManager.getTopActivity(),
                            TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                            ""
                        )
                        // Clearing the field after showing means a repeated LoadingCompleted finds
                        // no ad. The listeners already attached to the shown ad still emit OnShow,
                        // OnClose and the other events.
                        setRewardVideoAd(null)
                    }
                    RewardEvent.Error -> {
                        dialog.cancel()
                        showPlayFailedToast()
                    }
                    else -> {
                    }
                }
                // Every item, including LoadingCompleted and Error, reaches the caller after the
                // dialog and toast handling above.
                callback(t)
            }

            // Shared by onError and the Error branch, so both failure paths show the same toast.
            private fun showPlayFailedToast() = ToastUtils.showText("激励视频播放失败，请稍后重试！")

        })
    }

    /**
     * Read when showing the ad in onNext and when attaching listeners in onRewardVideoAdLoad. It
     * is public, so outside code sees the same shared field.
     */
    fun getRewardVideoAd(): TTRewardVideoAd? {
        return rewardVideoAd
    }

    /**
     * Written by onRewardVideoAdLoad when an ad arrives and set to null after the ad is shown.
     */
    fun setRewardVideoAd(rewardVideoAd: TTRewardVideoAd?) {
        this.rewardVideoAd = rewardVideoAd
    }

    /**
     * The first call runs the lazy conversion; later calls return the cached dp value.
     */
    private fun getExpressWidth() = expressWidthLazy.value
    private fun getExpressHeight() = expressHeightLazy.value

    private fun createVideoObservable(
        rewardName: String,
        rewardAmount: Int,
        userId: String,
        rewardVerify: Boolean,
        codeId: String?
    ): Observable<RewardResult> {
        // The emitter is captured by every lambda below, so SDK callbacks become stream items.
        // After onComplete the create emitter drops any further onNext, so events from a closed ad
        // no longer reach the caller.
        return Observable.create { emitter ->
            adNative = AdHelper.adManager?.createAdNative(ActivityStackManager.getApplicationContext())

             // The lambdas are matched to newRewardVideoAdListener by position, so changing their
             // order routes events to the wrong RewardEvent.
             adNative?.loadRewardVideoAd(
                buildAdSlot(rewardName, rewardAmount, userId, rewardVerify, codeId),
                newRewardVideoAdListener(
                    {
                        // A load failure emits Error with the SDK code and message, then completes
                        // the stream.
                        code, msg ->
                        emitter.onNext(RewardResult(RewardEvent.Error, message = msg, returnCode = code))
                        emitter.onComplete()
                    },
                    { emitter.onNext(RewardResult(RewardEvent.LoadingCompleted, message = "视频本地加载完成")) },
                    { emitter.onNext(RewardResult(RewardEvent.OnShow, message = "视频已展示")) },
                    { emitter.onNext(RewardResult(RewardEvent.OnBarClick, message = "点击下载Bar")) },
                    {
                        // Closing the ad is the normal end of a stream; onComplete then disposes
                        // the subscription.
                        emitter.onNext(RewardResult(RewardEvent.OnClose, message = "已关闭"))
                        emitter.onComplete()
                    },
                    { emitter.onNext(RewardResult(RewardEvent.PlayingCompleted, message = "视频播放已完成")) },
                    {
                        // A playback error emits Error with returnCode 0 and ends the stream, as a
                        // load error does.
                        emitter.onNext(RewardResult(RewardEvent.Error, message = "视频广告播放错误"))
                        emitter.onComplete()
                    },
                    {
                        // This rewardName parameter shadows the outer one, so the result carries
                        // the name reported by the SDK, not the requested one.
                        isVerify, amount, rewardName, code, msg ->
                        emitter.onNext(
                            RewardResult(
                                RewardEvent.RewardVerify,
                                message = msg,
                                rewardVerify = isVerify,
                                rewardAmount = amount,
                                rewardName = rewardName,
                                returnCode = code
                            )
                        )
                    },
                    { emitter.onNext(RewardResult(RewardEvent.OnSkip, message = "视频广告已跳过")) },
                    { emitter.onNext(RewardResult(RewardEvent.DownloadingNotStarted, message = "未开始下载")) },
                    {
                        // Download events never complete the stream, so downloads end only with a
                        // close or an error.
                        totalBytes, currBytes, fileName, appName ->
                        emitter.onNext(
                            RewardResult(
                                RewardEvent.OnDownloading,
                                message = "正在下载",
                                totalBytes = totalBytes,
                                currBytes = currBytes,
                                fileName = fileName,
                                appName = appName
                            )
                        )
                    },
                    {
                        totalBytes, currBytes, fileName, appName ->
                        emitter.onNext(
                            RewardResult(
                                RewardEvent.DownloadingSuspended,
                                message = "下载暂停",
                                totalBytes = totalBytes,
                                currBytes = currBytes,
                                fileName = fileName,
                                appName = appName
                            )
                        )
                    },
                    {
                        totalBytes, currBytes, fileName, appName ->
                        emitter.onNext(
                            RewardResult(
                                RewardEvent.DownloadingFailed,
                                message = "下载失败",
                                totalBytes = totalBytes,
                                currBytes = currBytes,
                                fileName = fileName,
                                appName = appName
                            )
                        )
                    },
                    { totalBytes, fileName, appName ->
                        emitter.onNext(
                            RewardResult(
                                RewardEvent.DownloadingCompleted,
                                message = "下载完成",
                                totalBytes = totalBytes,
                                fileName = fileName,
                                appName = appName
                            )
                        )
                    },
                    { fileName, appName ->
                        emitter.onNext(
                            RewardResult(
                                RewardEvent.InstallCompleted,
                                message = "安装完成",
                                fileName = fileName,
                                appName = appName
                            )
                        )
                    }
                )
            )

        }
    }

    /**
     * 激励视频广告请求参数
     */
    private fun buildAdSlot(
        rewardName: String,
        rewardAmount: Int,
        userId: String,
        rewardVerify: Boolean,
        codeId: String?
    ): AdSlot {
        // A non-null codeId argument overrides the default from R.string.csj_reward_video_codeid.
        // With null, the resource value is used.
        return AdSlot.Builder()
            .setCodeId(codeId ?: this.codeId)
            .setRewardName(rewardName)
            .setRewardAmount(rewardAmount)
            .setSupportDeepLink(true)
            .setExpressViewAcceptedSize(getExpressWidth(), getExpressHeight())
            .setUserID(userId)
            .setMediaExtra("media_extra")
            .setOrientation(orientation)
            .build()
    }

    /**
     *  事件
     */
    enum class RewardEvent(val value: String) {
        /**
         * Each value string equals its constant's name. Error, OnClose and the playback Error are
         * the only events after which createVideoObservable completes.
         */
        Error("Error"),
        LoadingCompleted("LoadingCompleted"),
        OnShow("OnShow"),
        OnBarClick("OnBarClick"),
        OnClose("OnClose"),
        PlayingCompleted("PlayingCompleted"),
        RewardVerify("RewardVerify"),
        OnSkip("OnSkip"),
        DownloadingNotStarted("DownloadingNotStarted"),
        OnDownloading("OnDownloading"),
        DownloadingSuspended("DownloadingSuspended"),
        DownloadingFailed("DownloadingFailed"),
        DownloadingCompleted("DownloadingCompleted"),
        InstallCompleted("InstallCompleted")
    }

    /**
     * 事件实体
     */
    data class RewardResult(
        val code: RewardEvent,
        val message: String = "",
        val rewardVerify: Boolean = false,
        val rewardAmount: Int = 0,
        val rewardName: String = "",
        val totalBytes: Long = 0,
        val currBytes: Long = 0,
        val fileName: String = "",
        val appName: String = "",
        val returnCode: Int = 0
    ) {
        /**
         * Lists every field with a capitalised label. The prefix is not the class name, so log
         * searches must match this prefix.
         */
        override fun toString(): String {
            return "PlayCsjIncentiveVideoResData(" +
                    "Code=$code, " +
                    "Message=$message, " +
                    "RewardVerify=$rewardVerify, " +
                    "RewardAmount=$rewardAmount, " +
                    "RewardName=$rewardName, " +
                    "TotalBytes=$totalBytes, " +
                    "CurrBytes=$currBytes, " +
                    "FileName=$fileName, " +
                    "AppName=$appName, " +
                    "ReturnCode=$returnCode)"
        }
    }

    /**
     * Wraps the caller's actions in a load listener. Interaction and download actions are passed
     * on unchanged and attached only once onRewardVideoAdLoad receives an ad.
     */
    private fun newRewardVideoAdListener(
        errorAction: (code: Int, message: String) -> Unit,
        loadingCompletedAction: () -> Unit,
        onShowAction: () -> Unit,
        onBarClickAction: () -> Unit,
        onCloseAction: () -> Unit,
        playingCompletedAction: () -> Unit,
        rewardVideoErrorAction: () -> Unit,
        rewardVerifyAction: (rewardVerify: Boolean, rewardAmount: Int, rewardName: String, code: Int, msg: String) -> Unit,
        onSkipAction: () -> Unit,
        downloadingNotStartedAction: () -> Unit,
        onDownloadingAction: (totalBytes: Long, currBytes: Long, fileName: String, appName: String) -> Unit,
        downloadingSuspendedAction: (totalBytes: Long, currBytes: Long, fileName: String, appName: String) -> Unit,
        downloadingFailedAction: (totalBytes: Long, currBytes: Long, fileName: String, appName: String) -> Unit,
        downloadingCompletedAction: (totalBytes: Long, fileName: String, appName: String) -> Unit,
        installCompletedAction: (fileName: String, appName: String) -> Unit
    ): TTAdNative.RewardVideoAdListener {
        return object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String) {
                errorAction(code, message)
            }

            /**
             * The no-argument cache callback is the only one mapped to LoadingCompleted, the event
             * that triggers showing the ad.
             */
            override fun onRewardVideoCached() {
                loadingCompletedAction()
            }

            // 请求成功时触发
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                // The ad is stored first, so the getter calls below and the later show in onNext
                // all use this same instance.
                setRewardVideoAd(ad)
                // 设置激励视频广告的交互事件监听
                getRewardVideoAd()!!.setRewardAdInteractionListener(
                    newRewardInteractionListener(
                        onShowAction,
                        onBarClickAction,
                        onCloseAction,
                        playingCompletedAction,
                        rewardVideoErrorAction,
                        rewardVerifyAction,
                        onSkipAction
                    )
                )
                // 设置激励视频广告的下载监听
                getRewardVideoAd()!!.setDownloadListener(
                    newDownloadListener(
                        downloadingNotStartedAction,
                        onDownloadingAction,
                        downloadingSuspendedAction,
                        downloadingFailedAction,
                        downloadingCompletedAction,
                        installCompletedAction
                    )
                )
            }

            /**
             * This overload does nothing, so only the no-argument onRewardVideoCached emits
             * LoadingCompleted.
             */
            override fun onRewardVideoCached(ad: TTRewardVideoAd) {
            }
        }
    }

    /**
     * Maps each ad interaction callback one-to-one onto an action. Only onCloseAction and
     * rewardVideoErrorAction end the stream, through the lambdas given in createVideoObservable.
     */
    private fun newRewardInteractionListener(
        onShowAction: () -> Unit,
        onBarClickAction: () -> Unit,
        onCloseAction: () -> Unit,
        playingCompletedAction: () -> Unit,
        rewardVideoErrorAction: () -> Unit,
        rewardVerifyAction: (rewardVerify: Boolean, rewardAmount: Int, rewardName: String, code: Int, msg: String) -> Unit,
        onSkipAction: () -> Unit
    ): TTRewardVideoAd.RewardAdInteractionListener {
        return object : TTRewardVideoAd.RewardAdInteractionListener {
            // 激励视频广告展示
            override fun onAdShow() {
                onShowAction()
            }

            // 激励视频广告 Bar 下载栏的点击
            override fun onAdVideoBarClick() {
                onBarClickAction()
            }

            // 激励视频广告关闭
            override fun onAdClose() {
                onCloseAction()
            }

            // 激励视频播放完毕
            override fun onVideoComplete() {
                playingCompletedAction()
            }

            // 激励视频播放错误
            override fun onVideoError() {
                rewardVideoErrorAction()
            }

            // 激励验证(验证发奖)
            override fun onRewardVerify(
                p0: Boolean,
                p1: Int,
                p2: String,
                errorCode: Int,
                errorMsg: String
            ) {
                // p0, p1 and p2 are passed in order as rewardVerify, rewardAmount and rewardName.
                rewardVerifyAction(p0, p1, p2, errorCode, errorMsg)
            }

            // 短视频跳过按钮点击
            override fun onSkippedVideo() {
                onSkipAction()
            }

        }
    }

    /**
     * 应用下载监听
     */
    private fun newDownloadListener(
        downloadingNotStartedAction: () -> Unit,
        downloadingAction: (totalBytes: Long, currBytes: Long, fileName: String, appName: String) -> Unit,
        downloadingSuspendedAction: (totalBytes: Long, currBytes: Long, fileName: String, appName: String) -> Unit,
        downloadingFailedAction: (totalBytes: Long, currBytes: Long, fileName: String, appName: String) -> Unit,
        downloadingCompletedAction: (totalBytes: Long, fileName: String, appName: String) -> Unit,
        installCompletedAction: (fileName: String, appName: String) -> Unit
    ): TTAppDownloadListener {
        // Maps the app download callbacks onto actions that only emit items. None of these actions
        // completes the stream.
        return object : TTAppDownloadListener {
            // 未开始下载
            override fun onIdle() {
                downloadingNotStartedAction()
            }

            // 正在下载
            override fun onDownloadActive(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
                downloadingAction(totalBytes, currBytes, fileName, appName)
            }

            // 暂停下载
            override fun onDownloadPaused(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
                downloadingSuspendedAction(totalBytes, currBytes, fileName, appName)
            }

            // 下载失败
            override fun onDownloadFailed(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
                downloadingFailedAction(totalBytes, currBytes, fileName, appName)
            }

            // 下载完成
            override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
                // This callback has no current byte count, so a DownloadingCompleted result keeps
                // currBytes at its default of 0.
                downloadingCompletedAction(totalBytes, fileName, appName)
            }

            // 安装完成
            override fun onInstalled(fileName: String, appName: String) {
                // InstallCompleted results carry only the file and app names; totalBytes and
                // currBytes stay 0.
                installCompletedAction(fileName, appName)
            }

        }
    }

}
