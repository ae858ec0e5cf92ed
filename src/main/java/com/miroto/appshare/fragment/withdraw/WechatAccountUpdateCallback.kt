/*
 * Updates the saved WeChat withdrawal account, skipping the network call when neither the real
 * name nor the account differs from the current setting, and reports the outcome with a toast.
 */
package com.miroto.appshare.fragment.withdraw

import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.iOToMain
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawSettingRsp
import java.util.concurrent.TimeUnit

class WechatAccountUpdateCallback(
    private val realName: String,
    private val setting: UserWithdrawSettingRsp,
    private val owner: Withdraw2Fragment,
) : (String) -> Unit {

    override fun invoke(account: String) {
        // An unchanged name and account still shows the success toast, so the user sees the same
        // result as after a real update.
        if (realName == setting.WeChatRealName && account == setting.WeChatAccount) {
            ToastUtils.showToast("修改成功")
            return
        }
        AdCampApiClientDataManager.setWeChatAccountInfo(realName, account)
            .timeout(10, TimeUnit.SECONDS)
            .iOToMain()
            .bindToLifecycle(owner)
            .subscribe(
                { rsp -> onUpdateResult(rsp) },
                { e -> onUpdateError(e) }
            )
    }

    private fun onUpdateResult(rsp: BaseRsp<Any>) {
        if (rsp.isSuccess) {
            ToastUtils.showToast("修改成功")
        } else {
            // A reply that arrives but is not successful shows the same toast as a thrown error.
            ToastUtils.showToast("修改失败，请稍后重试")
        }
    }

    private fun onUpdateError(e: Throwable) {
        Log.error(e)
        ToastUtils.showToast("修改失败，请稍后重试")
    }
}
