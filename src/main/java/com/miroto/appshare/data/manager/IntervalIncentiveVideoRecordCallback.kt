/*
 * Runs the success action only when the response succeeds, and drops failures without any notice.
 */
package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

internal class IntervalIncentiveVideoRecordCallback(private val success: () -> Unit) : (BaseRsp<Any>) -> Unit {
    override fun invoke(it: BaseRsp<Any>) {
        if(it.isSuccess) success()
    }
}
