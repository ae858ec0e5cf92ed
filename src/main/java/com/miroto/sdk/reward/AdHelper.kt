/*
 * Lazily initialises the ad SDK and loads banner express ads. loadBanner first goes through
 * ensureInit. That call reuses the stored adManager, or starts SDK init on a dispatcher and
 * reports the outcome through a callback. Only on success is the slot built and a banner requested
 * for the top activity. The first returned ad goes through setupAd, which forwards the
 * render-success view and size to the caller and adds a download listener for download ads, and
 * then render is called.
 */
package com.miroto.sdk.reward

import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.miroto.mumulibrary.extentions.getString
import com.miroto.mumulibrary.extentions.CoroutineUtils.launchOnDispatcher
import com.miroto.mumulibrary.extentions.log
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.sdk.R

object AdHelper {

    /**
     * Stays null until an init succeeds; ensureInit treats a non-null value as already initialised
     * and skips the SDK call.
     */
    var adManager: TTAdManager? = null

    /**
     * 设置广告和事件监听
     */
    private fun setupAd(ad: TTNativeExpressAd, onRender: (View, Float, Float) -> Unit) {
        // Only render success is forwarded, so the caller's onRender never runs when rendering
        // fails.
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {

            }

            override fun onAdShow(view: View, type: Int) {

            }

            override fun onRenderFail(view: View, msg: String, code: Int) {

            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                onRender(view, width, height)
            }
        })
        // 仅下载类广告设置下载监听
        if (ad.interactionType != 4) return
        ad.setDownloadListener(object : TTAppDownloadListener {

            override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
            }

            override fun onIdle() {
            }

            override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {

            }

            override fun onInstalled(fileName: String, appName: String) {

            }

            override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
            }

            override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
            }

        })
    }

    /**
     * 获取banner广告
     *
     * @param codeId 广告ID
     * @param width 宽
     * @param height 高
     * @param onRenderSuccess 回调，广告视图，宽，高
     */
    fun loadBanner(codeId: String, width: Float, height: Float, onRenderSuccess: (View, Float, Float) -> Unit) {
        // A false state means init failed and nothing is loaded, so onRenderSuccess is never
        // called.
        ensureInit { state ->
            if (!state) return@ensureInit

            val adSlot = AdSlot.Builder()
                    .setCodeId(codeId) //广告位id
                    .setNativeAdType(1)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(width, height)
                    .setAdCount(3)
                    .build()

            // The !! holds because ensureInit passes true only when adManager is non-null.
            adManager!!.createAdNative(ActivityStackManager.getTopActivity()).loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {

                override fun onError(code: Int, msg: String?) {
                    log("code:$code desc:$msg")
                }

                override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
                    // Null or empty results end quietly; only the first ad is configured and
                    // rendered.
                    if (ads.isNullOrEmpty()) return
                    ads[0].run {
                        setSlideIntervalTime(300 * 1) // 轮播切换间隔
                        setupAd(this, onRenderSuccess)
                        render()
                    }
                }
            })
        }
    }

    /**
     * Calls back true directly when already initialised. Otherwise the result comes from the init
     * callback: false on failure, or whether getAdManager returned a manager.
     */
    fun ensureInit(callback: (Boolean) -> Unit) {
        if (adManager != null) {
            callback(true)
            return
        }
        launchOnDispatcher {
            TTAdSdk.init(ActivityStackManager.getApplicationContext(), TTAdConfig.Builder()
                    .debug(false)
                    .appId(getString(R.string.csj_appid))
                    .appName(getString(R.string.csj_appname))
                    .titleBarTheme(0) //标题栏主题
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .directDownloadNetworkType(4, 5, 3) //允许直接下载的网络状态集合
                    .build(), object : TTAdSdk.InitCallback {
                override fun fail(code: Int, msg: String) {
                    log("code:$code msg:$msg")
                    callback(false)
                }

                override fun success() {
                    // Storing the manager here is what lets later ensureInit calls skip
                    // initialisation.
                    adManager = TTAdSdk.getAdManager()
                    callback(adManager != null)
                }
            })
        }
    }

}
