/*
 * Calls success with the wheel result only when the response succeeded and carries a payload.
 * Otherwise nothing is called.
 */
package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2Rsp

internal class RunLuckyWheelCallback(private val success: (LuckyWheel2Rsp) -> Unit) :
    (BaseRsp<LuckyWheel2Rsp>) -> Unit {
    override fun invoke(it: BaseRsp<LuckyWheel2Rsp>) {
        if (it.isSuccess && it.busParam != null)
            success(it.busParam!!)
    }
}
