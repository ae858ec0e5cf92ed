/*
 * Passes the business payload to the success callback only when the response succeeds and its
 * busParam is non-null; otherwise nothing happens.
 */
package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2UserInfo

internal class LuckyWheel2WatchVideoCallback(private val success: (LuckyWheel2UserInfo) -> Unit) : (BaseRsp<LuckyWheel2UserInfo>) -> Unit {
    override fun invoke(it: BaseRsp<LuckyWheel2UserInfo>) {
        it.busParam?.let { param ->
            if(it.isSuccess) success(param)
        }
    }
}
