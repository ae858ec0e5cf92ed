/*
 * Gives only the success flag to the callback and drops the message and payload.
 */
package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

internal class ShareInvitationUrlCallback(private val callback: (Boolean) -> Unit) :
    (BaseRsp<Any>) -> Unit {
    override fun invoke(it: BaseRsp<Any>) {
        callback(it.isSuccess)
    }
}
