/*
 * Binds an Alipay account and then submits a withdrawal in one chain. The withdraw request for the
 * given id and normal flag is sent only after the bind call reports success. The result reaches
 * the fragment's onWithdrawSubmitted on the main thread, and errors are logged and shown as toasts
 * chosen by their message.
 */
package com.miroto.appshare.fragment.withdraw

import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import com.melnerex.apiclient.apis.adcamp.enums.ThirdPaymentChannel

class AliPayBindAction(private val owner: Withdraw2Fragment, private val withdrawId: Long, private val isNormal: Boolean, private val fragment: Withdraw2Fragment) : Function2<String, String, Unit> {

    override fun invoke(realName: String, account: String) {
        AdCampApiClientDataManager.setAliPayAccountInfo(realName, account)
            .flatMap {
                if (it.isSuccess) {
                    AdCampApiClientDataManager.submitWithdrawApply(withdrawId, ThirdPaymentChannel.AliPay, isNormal)
                } else {
                    // Throwing inside flatMap ends the chain before any withdraw request, with the
                    // exact message the error handler matches for the bind-failure toast.
                    throw Exception("绑定失败")
                }
            }
            .observeIO()
            .iOToMain()
            .bindToLifecycle(owner)
            .subscribe({
                fragment.onWithdrawSubmitted(it)
            }, {
                Log.e(it)
                // Messages are matched exactly. Any other error shows a general failure toast.
                when (it.message) {
                    "绑定失败" -> ToastUtils.showToast("绑定失败，请稍后重试")
                    "提交一般提现申请失败" -> ToastUtils.showToast("提交提现申请失败，请稍后重试")
                    "提交活动提现申请失败" -> ToastUtils.showToast("提交提现申请失败，请稍后重试")
                    else -> ToastUtils.showToast("提交提现申请失败，请稍后重试")
                }
            })
    }
}
