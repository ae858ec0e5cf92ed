/*
 * Loads and shows a reward video by wrapping the ad listener in an RxJava Observable, where each
 * listener callback becomes one RewardResult emission. showRewardVideo shows a loading dialog and
 * subscribes a RewardVideoObserver to that stream. The observer shows the ad once the video is
 * cached, cancels the dialog on cache, error or stream failure, and forwards every event to the
 * caller. The object-level ad field is shared state: the subscriber sets it before loading, and
 * the observer uses it to show the ad and then clears it. Close and error events complete the
 * stream.
 */
package com.miroto.sdk.reward

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.compliance.DownloadConfirmCallBack
import com.qq.e.comm.compliance.DownloadConfirmListener
import com.qq.e.comm.util.AdError
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.observeMain
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.sdk.dialog.LoadingDialog
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

object RewardVideoManager2 {
    /**
     * Holds only the most recently created ad; it is set in subscribe, read when the load
     * finishes, and cleared right after showAD is called.
     */
    var ad: RewardVideoAD? = null

    enum class AdEvent(val value:String){
        Error("Error"),
        OnADLoad("OnADLoad"),
        OnVideoCached("OnVideoCached"),
        OnADShow("OnADShow"),
        OnADExpose("OnADExpose"),
        OnReward("OnReward"),
        OnADClick("OnADClick"),
        OnVideoComplete("OnVideoComplete"),
        OnADClose("OnADClose")
    }



    /**
     * message and returnCode are filled only for Error events, from the AdError; every other event
     * keeps the defaults "" and 0.
     */
    data class RewardResult(
        val code:AdEvent,
        val message:String = "",
        val returnCode:Int = 0
    ) {
        override fun toString(): String =
            "PlayGdtIncentiveVideoResData(Code=$code, Message=$message, ReturnCode=$returnCode)"
    }

    private fun createVideoObservable(codeId:String, isDownloadConfirm:Boolean):Observable<RewardResult>{
        // Observable.create runs the subscriber once per subscription, so each call to
        // showRewardVideo builds and loads a new ad.
        return Observable.create(RewardVideoSubscribe<RewardResult>(codeId, isDownloadConfirm))
    }

    //激励视频订阅器
    class RewardVideoSubscribe<T>(
        private val codeId: String,
        private val confirm:Boolean,
    ): ObservableOnSubscribe<RewardResult> {
        override fun subscribe(emitter: ObservableEmitter<RewardResult>) {
            ad = RewardVideoAD(
                ActivityStackManager.getApplicationContext(),
                codeId,
                object : RewardVideoADListener{
                    override fun onADClick() {
                        emitter.onNext(RewardResult(AdEvent.OnADClick))
                    }

                    override fun onADClose() {
                        emitter.onNext(RewardResult(AdEvent.OnADClose))
                        // Completing the stream after close means the emitter drops any listener
                        // callbacks that come later.
                        emitter.onComplete()
                    }

                    override fun onADExpose() {
                        emitter.onNext(RewardResult(AdEvent.OnADExpose))
                    }

                    override fun onADLoad() {
                        if(confirm){
                            // The confirmation listener is attached only after the load succeeds
                            // and only when confirm is true; without it, no popup asks before an
                            // ad app download.
                            ad?.setDownloadConfirmListener(DownloadConfirmHandler)
                        }
                        emitter.onNext(RewardResult(AdEvent.OnADLoad))
                    }

                    override fun onADShow() {
                        emitter.onNext(RewardResult(AdEvent.OnADShow))
                    }

                    override fun onError(adError: AdError) {
                        // The error is emitted before completion so the observer can cancel the
                        // dialog and the caller still receives it.
                        emitter.onNext(RewardResult(AdEvent.Error, adError.errorMsg, adError.errorCode))
                        emitter.onComplete()
                    }

                    override fun onReward(map: MutableMap<String, Any>?) {
                        emitter.onNext(RewardResult(AdEvent.OnReward))
                    }

                    override fun onVideoCached() {
                        emitter.onNext(RewardResult(AdEvent.OnVideoCached))
                    }

                    override fun onVideoComplete() {
                        emitter.onNext(RewardResult(AdEvent.OnVideoComplete))
                    }
                },
                true
            )
            // Loading is asynchronous; subscribe returns at once and results arrive later through
            // the listener above.
            ad?.loadAD()
        }

        object DownloadConfirmHandler: DownloadConfirmListener{
            override fun onDownloadConfirm(
                activity: Activity?,
                scenes: Int,
                info: String?,
                back: DownloadConfirmCallBack
            ) {
                Log.print("scenes:${scenes} info url:${info}")
                // Confirm forwards to back.onConfirm, which lets the download go ahead, and cancel
                // forwards to back.onCancel.
                XPopup.Builder(activity)
                    .asConfirm(
                        "下载广告应用",
                        "",
                        ConfirmCallback(back),
                        CancelCallback(back),
                    ).show()
            }
            //当点击弹窗中的确定事件的时候，继续下载
            class ConfirmCallback(private val back: DownloadConfirmCallBack): OnConfirmListener {
                override fun onConfirm() {
                    back.onConfirm()
                }
            }

            class CancelCallback(private val back: DownloadConfirmCallBack): OnCancelListener {
                override fun onCancel() {
                    back.onCancel()
                }
            }
        }
    }

    fun showRewardVideo(codeId:String, isDownloadConfirm:Boolean, onNext:(RewardResult)->Unit){
        // The loading dialog is shown before loading starts. It is cancelled when the video is
        // cached, an Error event arrives or the stream fails.
        val dialog = LoadingDialog.createLoadingDialog()
        dialog.show()
        // RxJava's timeout restarts its 300-second timer after every emission, so it fires only
        // when the gap before the first event, or between two events, exceeds five minutes; it
        // then reaches onError.
        return createVideoObservable(codeId, isDownloadConfirm)
            .timeout(300,TimeUnit.SECONDS) // 5分钟后强制结束请求
            .observeMain()
            .subscribe(RewardVideoObserver(dialog, onNext))
    }

    class RewardVideoObserver(
        private val dialog:AlertDialog,
        private val callback:(RewardResult)->Unit
    ):Observer<RewardResult>{
        private var disposable: Disposable? = null

        /**
         * The disposable is kept so onError and onComplete can end the subscription.
         */
        override fun onSubscribe(d: Disposable) {
            disposable = d
        }

        override fun onNext(t: RewardResult) {
            when(t.code){
                AdEvent.OnVideoCached ->{
                    // 加载完成取消对话框
                    dialog.cancel()
                    // The ad is shown only after the video is cached, and the field is then
                    // cleared.
                    ad?.showAD()
                    ad = null
                }
                AdEvent.Error ->{
                    dialog.cancel()
                    showFailToast()
                }
                else ->{}
            }
            // Every event reaches the caller after the dialog handling above, including
            // OnVideoCached and Error.
            callback(t)
        }
        /**
         * On this path, such as a timeout, the caller's callback is not called, so it gets neither
         * a close nor an error event.
         */
        override fun onError(e: Throwable) {
            Log.print(e)
            dialog.cancel()
            showFailToast()
            disposable?.dispose()
        }

        private fun showFailToast(){
            ToastUtils.showToast("激励视频播放失败，请稍后重试！")
        }

        /**
         * Disposing here releases the subscription after a close or error event ends the stream.
         */
        override fun onComplete() { disposable?.dispose() }

    }

}
