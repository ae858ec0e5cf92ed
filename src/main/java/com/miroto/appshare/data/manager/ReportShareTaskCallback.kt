/*
 * Forwards the success flag to the callback and may then show the server message as a toast.
 */
package com.miroto.appshare.data.manager

import com.miroto.mumulibrary.extentions.ToastUtils
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

internal class ReportShareTaskCallback(private val callback: (Boolean) -> Unit) :
    (BaseRsp<Any>) -> Unit {
    override fun invoke(it: BaseRsp<Any>) {
        callback.invoke(it.isSuccess)
        // The toast appears only when the call succeeded and the message contains "成功" (success).
        // The callback has already run either way.
        if (it.isSuccess && it.msg.contains("成功")) {
            ToastUtils.showToast(it.msg)
        }
    }

}
