/*
 * Exposes watchVideo to page JavaScript: it starts a reward video through AdRewardController
 * unless the global MaskAd setting is on or a video is already running, and clears the flag when
 * the completion callback fires.
 */
package com.miroto.appshare.reward

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import com.miroto.appshare.controller.AdRewardController
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import java.util.concurrent.atomic.AtomicBoolean

class JsBridge {

    // Set while a reward video is running so that a second call is ignored
    val watching = AtomicBoolean()

    @JavascriptInterface
    @SuppressLint("CheckResult")
    fun watchVideo() {
        if (!AdCampApiClientDataManager.globalInitSetting.EntryControlItemSetting.MaskAd && !watching.get()) {
            watching.set(true)
            AdRewardController.showRewardVideo("看视频拿金币") { reward, isLocalReward ->
                watching.set(false)
            }
        }
    }

}
