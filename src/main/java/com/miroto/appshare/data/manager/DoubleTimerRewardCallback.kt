/*
 * Passes each response unchanged to the wrapped callback, with no filtering on success or payload.
 */
package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

class DoubleTimerRewardCallback(private val callback: (BaseRsp<Any>) -> Unit) : (BaseRsp<Any>) -> Unit  {
    override fun invoke(rsp: BaseRsp<Any>) {
        callback.invoke(rsp)
    }
}
