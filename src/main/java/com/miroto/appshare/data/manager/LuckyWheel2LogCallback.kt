/*
 * Forwards each paged lucky wheel log response unchanged to the wrapped callback. Handling of both
 * success and failure is left to the caller.
 */
package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheelRewardLog

internal class LuckyWheel2LogCallback(private val callback: (BasePageRsp<LuckyWheelRewardLog>) -> Unit) : (BasePageRsp<LuckyWheelRewardLog>) -> Unit {
    override fun invoke(it: BasePageRsp<LuckyWheelRewardLog>) {
        callback(it)
    }
}
