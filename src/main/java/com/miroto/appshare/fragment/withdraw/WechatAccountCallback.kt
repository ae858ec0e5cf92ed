/*
 * Binds the WeChat account the user supplies to the given real name, then submits withdrawal
 * withdrawId through the WeChat Pay channel, chained with flatMap so the submit runs only after
 * the bind call returns. The chain is tied to the owner fragment's lifecycle via bindToLifecycle.
 * A successful submit response is handed back to the fragment through onWithdrawSubmitted, while
 * any error is logged and turned into a toast chosen by its message text.
 */
package com.miroto.appshare.fragment.withdraw

import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.ToastUtils
import com.melnerex.apiclient.apis.adcamp.enums.ThirdPaymentChannel
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import io.reactivex.Observable

class WechatAccountCallback(
    private val realName: String,
    private val owner: Withdraw2Fragment,
    private val withdrawId: Long,
    private val isNormal: Boolean,
    private val fragment: Withdraw2Fragment,
) : (String) -> Unit {

    override fun invoke(account: String) {
        AdCampApiClientDataManager.setWeChatAccountInfo(realName, account)
            .flatMap { rsp -> bindResultToSubmit(withdrawId, isNormal, rsp) }
            .observeIO()
            .iOToMain()
            .bindToLifecycle(owner)
            .subscribe(
                { rsp -> onSubmitSuccess(fragment, rsp) },
                { e -> onSubmitError(e) },
            )
    }

    private fun bindResultToSubmit(withdrawId: Long, isNormal: Boolean, rsp: BaseRsp<Any>): Observable<AdCampApiClientDataManager.SubmitWithdrawApplyRsp>? {
        // A failed bind throws inside flatMap, which ends the stream before submitWithdrawApply is
        // called and sends the exception to onSubmitError, where the message "绑定失败" is matched
        // exactly.
        if (!rsp.isSuccess) {
            throw Exception("绑定失败")
        }
        return AdCampApiClientDataManager.submitWithdrawApply(withdrawId, ThirdPaymentChannel.WeChatPay, isNormal)
    }

    private fun onSubmitSuccess(fragment: Withdraw2Fragment, rsp: AdCampApiClientDataManager.SubmitWithdrawApplyRsp) {
        fragment.onWithdrawSubmitted(rsp)
    }

    private fun onSubmitError(e: Throwable) {
        Log.error(e)
        // Toasts depend on the exact message text. Any other error shows a general failure
        // toast.
        when (e.message) {
            "绑定失败" -> ToastUtils.showToast("绑定失败，请稍后重试")
            "提交一般提现申请失败" -> ToastUtils.showToast("提交提现申请失败，请稍后重试")
            "提交活动提现申请失败" -> ToastUtils.showToast("提交提现申请失败，请稍后重试")
            else -> ToastUtils.showToast("提交提现申请失败，请稍后重试")
        }
    }
}
