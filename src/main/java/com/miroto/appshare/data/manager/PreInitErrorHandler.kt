/*
 * Uses the same logic as InitErrorHandler. The network-unavailable code gets a fixed toast, and
 * other failures with non-empty text show the server message.
 */
package com.miroto.appshare.data.manager

import com.miroto.mumulibrary.extentions.showToast
import com.melnerex.apiclient.apis.adcamp.enums.BaseRspCode
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

internal object PreInitErrorHandler : (BaseRsp<*>) -> Unit {
    override fun invoke(baseRsp: BaseRsp<*>) {
        if (baseRsp.code == BaseRspCode.Unauthorization.value) return
        if(baseRsp.code == BaseRspCode.NetWorkUnavailable.value) showToast("请检查网络连接")
        else if(!baseRsp.isSuccess && baseRsp.msg.isNotEmpty()) showToast(baseRsp.msg)
    }

}
