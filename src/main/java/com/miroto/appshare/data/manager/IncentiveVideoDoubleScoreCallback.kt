/*
 * Adapts an API response into a Boolean callback that reports only whether the request succeeded.
 */
package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

internal class IncentiveVideoDoubleScoreCallback(private val success: (Boolean) -> Unit) : (BaseRsp<Any>) -> Unit {
    override fun invoke(it: BaseRsp<Any>) {
        success(it.isSuccess)
    }
}
