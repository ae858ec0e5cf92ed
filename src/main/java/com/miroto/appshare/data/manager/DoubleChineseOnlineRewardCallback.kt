/*
 * Forwards only the response's success flag to the listener, which is called for every response.
 */
package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

class DoubleChineseOnlineRewardCallback(private val success: (Boolean) -> Unit) : (BaseRsp<Any>) -> Unit {
    override fun invoke(rsp: BaseRsp<Any>) {
        success.invoke(rsp.isSuccess)
    }
}
