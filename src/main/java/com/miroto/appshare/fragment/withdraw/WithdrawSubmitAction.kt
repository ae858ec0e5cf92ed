/*
 * Starts a withdrawal for the fragment's selected threshold item. It fetches the payout account
 * info, picks WeChat or Alipay from the view's label text, and then either submits the withdraw
 * request or opens that channel's settings dialog when details are missing. A successful
 * submission goes to onWithdrawSubmitted on the main thread.
 */
package com.miroto.appshare.fragment.withdraw

import android.widget.TextView
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.runBlockOnMainThread
import com.melnerex.apiclient.apis.adcamp.enums.ThirdPaymentChannel
import java.util.concurrent.TimeUnit

class WithdrawSubmitAction(private val fragment: Withdraw2Fragment, private val view: TextView) : Function0<Unit> {

    override fun invoke() {
        AdCampApiClientDataManager
            .getPayAccountInfo()
            .flatMap {
                // The selection is read only after the account info arrives, so a null item fails
                // the chain with this message.
                val dataItem = fragment.selectedItem ?: throw Exception("当前选中提现门槛数据为空")
                // The channel is chosen by comparing the view's text with the fragment's labels;
                // text matching neither label fails with the invalid-channel error.
                when (view.text) {
                    fragment.wechatLabel -> {//微信提现
                        if (it.WeChatRealName.isNullOrEmpty()) {
                            // flatMap runs off the main thread, so the dialog is posted there. The
                            // exception that follows stops the submission, and its message gets no
                            // toast below.
                            runBlockOnMainThread {
                                fragment.showWechatSettings("请先绑定微信提现信息", it, dataItem.itemId, dataItem.isNormal)
                            }
                            throw Exception("未绑定微信提现信息")
                        } else {
                            AdCampApiClientDataManager.submitWithdrawApply(dataItem.itemId, ThirdPaymentChannel.WeChatPay, dataItem.isNormal)
                        }
                    }
                    fragment.alipayLabel -> {//支付宝提现
                        // Alipay needs both account and real name, while WeChat checks only the
                        // real name.
                        if (it.AliPayAccount.isNullOrEmpty() || it.AliPayRealName.isNullOrEmpty()) {
                            runBlockOnMainThread { fragment.showAlipaySettings("请先绑定支付宝提现信息", it, dataItem.itemId, dataItem.isNormal) }
                            throw Exception("未绑定支付宝提现信息")
                        } else {
                            AdCampApiClientDataManager.submitWithdrawApply(dataItem.itemId, ThirdPaymentChannel.AliPay, dataItem.isNormal)
                        }
                    }
                    else ->
                        throw Exception("无效的渠道")
                }
            }
            .observeIO()
            .timeout(10, TimeUnit.SECONDS)
            .bindToLifecycle(fragment)
            .iOToMain()
            .subscribe({
                fragment.onWithdrawSubmitted(it)
            }, {
                // Messages that are not listed show no toast; every error is logged after the
                // match.
                when (it.message) {
                    "当前选中提现门槛数据为空" -> ToastUtils.showToast("获取信息失败，请重启试试")
                    "未绑定微信提现信息" -> {
                    }
                    "获取支付账户信息失败" -> ToastUtils.showToast("获取支付账户信息失败，请稍后重试")
                    "未绑定支付宝提现信息" -> {
                    }
                    "无效的渠道" -> {
                    }
                    "提交一般提现申请失败" -> ToastUtils.showToast("提交提现申请失败，请稍后重试")
                    "提交活动提现申请失败" -> ToastUtils.showToast("提交提现申请失败，请稍后重试")
                }
                Log.e(it)
            })
    }
}
