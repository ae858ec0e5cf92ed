/*
 * Saves an edited Alipay real name and account. If both exactly equal the values already in the
 * given setting, it reports success without a request. Otherwise it sends them from the IO
 * scheduler, handles the result on the main thread for as long as the fragment's lifecycle allows,
 * and toasts success or failure.
 */
package com.miroto.appshare.fragment.withdraw

import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawSettingRsp

class AliPayAccountEditAction(private val setting: UserWithdrawSettingRsp, private val owner: Withdraw2Fragment) : Function2<String, String, Unit> {
    override fun invoke(realName: String, account: String) {
        // This is exact string equality, so even a whitespace change counts as an edit and sends
        // the request.
        if (realName == setting.AliPayRealName && account == setting.AliPayAccount) {
            ToastUtils.showToast("修改成功")
        } else {
            AdCampApiClientDataManager.setAliPayAccountInfo(realName, account)
                .observeIO()
                .iOToMain()
                .bindToLifecycle(owner)
                .subscribe({
                    if (it.isSuccess) {
                        ToastUtils.showToast("修改成功")
                    } else {
                        ToastUtils.showToast("修改失败，请稍后重试")
                    }
                }, {
                    Log.e(it)
                    ToastUtils.showToast("修改失败，请稍后重试")
                })
        }
    }
}
