/*
 * Starts DPSdk once and runs a callback on the main thread after the SDK reports success.
 * initCounter gates init: only a caller that reads 0 from it runs init, and a failed init resets
 * it to zero and bumps retryCount. Each initWithCallback call starts its own polling loop, which
 * reruns init after failures and gives up without calling back once retryCount exceeds three.
 */
package com.obvofen.zqx.controller

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.obvofen.fastfunny.R
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.getString
import com.miroto.mumulibrary.extentions.CoroutineUtils.launchOnDispatcher
import com.miroto.mumulibrary.extentions.runBlockOnMainThread
import com.miroto.mumulibrary.extentions.CoroutineUtils.withBackgroundScope
import com.miroto.mumulibrary.manager.ActivityStackManager
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay

object HsSdkManager {
    /**
     * Counts init requests since the last reset to zero.
     */
    var initCounter: AtomicInteger = AtomicInteger(0)
        private set
    var initialized = false
    var retryCount = 0

    fun initWithCallback(callback: () -> Unit) {
        // Polls until the SDK is initialized, re-running init after failures while retries stay at three or fewer
        launchOnDispatcher {
            withBackgroundScope {
                delay(500)
                while (true) {
                    if (initialized) {
                        runBlockOnMainThread {
                            callback()
                        }
                        return@withBackgroundScope
                    }
                    if (retryCount > 3) {
                        break
                    }
                    // A positive retryCount means a failure has reset the gate; after one failure,
                    // the first loop to read 0 reruns init, while the others read 1 and keep
                    // waiting.
                    if (retryCount > 0 && initCounter.getAndIncrement() == 0) {
                        initDpSdk()
                    }
                    delay(500)
                }
            }
        }
        // The polling loop is launched before this check, so a second caller still gets its
        // callback once the first caller's init succeeds.
        if (initCounter.getAndIncrement() > 0) {
            return
        }

        initDpSdk()
    }

    private fun initDpSdk() {
        val config = DPSdkConfig.Builder()
            .debug(false)
            .disableABTest(false)
            .needInitAppLog(true)
            .initListener(SdkInitListener)
            .build()
        DPSdk.init(ActivityStackManager.getApplication(), getString(R.string.hs_config), config)
    }

    private object SdkInitListener : DPSdkConfig.InitListener {
        override fun onInitComplete(success: Boolean) {
            initialized = success
            Log.print("init result=$success")
            if (!success) {
                retryCount++
                initCounter.set(0)
            }
        }
    }
}
