/*
 * Converts the user's gold into cash in whole exchange units and reports the outcome in dialogs.
 * exchange derives the unit size from the global init setting GoldToRmb divided by 10, with
 * integer division. If there is less gold than one unit, it opens the failure dialog at once.
 * Otherwise performExchange sends only the gold that fills whole units to the server. The response
 * then decides between the success dialog and a toast. Both dialogs attach to the top activity but
 * are tied to the calling fragment's lifecycle.
 */
package com.miroto.appshare.controller

import android.annotation.SuppressLint
import android.app.Activity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.util.MixUtil
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.logError
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.toast
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

object GoldExchanger {

    /**
     * Any leftover below one unit is not sent. Example: GoldToRmb 10000 gives unitRate 1000, so
     * gold 2500 exchanges 2 units (2000 gold) and keeps 500.
     */
    fun exchange(gold: Int, fragment: BaseFragment) {
        val unitRate = AdCampApiClientDataManager.getGlobalInitSetting().AppSetting.GoldToRmb / 10
        if (gold < unitRate) {
            showExchangeFailedDialog("剩余金币不足，无法兑换", fragment)
        } else {
            performExchange(gold / unitRate, unitRate, fragment)
        }
    }

    /**
     * exchangeRmb counts units, not gold, so the request amount is rebuilt as exchangeRmb *
     * unitRate. bindToLifecycle ends the stream when the fragment's lifecycle ends, so a late
     * response triggers no dialog.
     */
    @SuppressLint("CheckResult")
    private fun performExchange(exchangeRmb: Int, unitRate: Int, fragment: BaseFragment) {
        exchangeRmb
            .let { AdCampApiClientDataManager.changeGoldToRmb(it * unitRate) }
            .observeIO()
            .bindToLifecycle(fragment)
            .iOToMain()
            .subscribe(
                { onExchangeResponse(unitRate, exchangeRmb, fragment, it) },
                { onExchangeError(it) }
            )
    }

    private fun onExchangeResponse(
        unitRate: Int,
        exchangeRmb: Int,
        fragment: BaseFragment,
        rsp: BaseRsp<Any>
    ) {
        if (rsp.isSuccess) {
            // The amount simplifies to exchangeRmb / 10, so 2 units show as 0.2元; the float
            // conversion keeps that fraction.
            showExchangeSuccessDialog((exchangeRmb * unitRate).toFloat() / unitRate / 10, fragment)
        } else {
            "兑换失败，请稍后重试！".toast()
        }
    }

    /**
     * Network and stream errors are logged and get the same toast as a server-side failure.
     */
    private fun onExchangeError(it: Throwable) {
        it.logError()
        "兑换失败，请稍后重试！".toast()
    }

    private fun showExchangeFailedDialog(hintText: String, fragment: BaseFragment) {
        // Throws if no activity is on the stack; the dialog uses the top activity, not the
        // fragment's own.
        val topActivity: Activity = ActivityStackManager.getTopActivity()!!
        val dialog = MaterialDialog(topActivity)
        dialog.title(text = "兑换失败")
        dialog.message(
            text = """
<p>
  <span style="color:#999999;">$hintText</span>
</p>
                    """.trimIndent()
        ) {
            // Enables HTML rendering of the message; a link in it dismisses the dialog before the
            // mini program opens.
            html()
            // clicking a link closes the dialog first
            html {
                dialog.dismiss()
                MixUtil.launchWechatMiniProgram()
            }
            lineSpacing(1.4f)
        }
        // Cannot be dismissed by back or an outside tap; only the positive button or a link closes
        // it, and lifecycleOwner also dismisses it with the fragment.
        dialog.cancelable(false)
        dialog.cancelOnTouchOutside(false)
        dialog.lifecycleOwner(fragment)
        dialog.positiveButton(text = "确定") { dialog.dismiss() }
        dialog.show()
    }

    private fun showExchangeSuccessDialog(amount: Float, fragment: BaseFragment) {
        val topActivity: Activity = ActivityStackManager.getTopActivity()!!
        val dialog = MaterialDialog(topActivity)
        dialog.title(text = "兑换成功")
        dialog.message(
            text = """
<p>
  <span style="color:#999999;">恭喜获得</span>
  <span style="color:#FF9900;">${amount}元</span>
</p>
                    """.trimIndent()
        ) {
            html()
            // clicking a link closes the dialog first
            html {
                dialog.dismiss()
                MixUtil.launchWechatMiniProgram()
            }
            lineSpacing(1.4f)
        }
        dialog.cancelable(false)
        dialog.cancelOnTouchOutside(false)
        dialog.lifecycleOwner(fragment)
        dialog.positiveButton(text = "确定") { dialog.dismiss() }
        // Posts the refresh signal before the dialog is shown, so listeners update while it is
        // still open.
        LiveEventBus.getInstance().getChannel("refresh_current", Boolean::class.javaObjectType).post(true)
        dialog.show()
    }
}
