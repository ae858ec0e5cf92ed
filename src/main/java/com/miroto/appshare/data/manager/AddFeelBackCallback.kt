/*
 * Runs the given action only when the server response reports success; a failed response triggers
 * nothing.
 */
package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

class AddFeelBackCallback(private val success: () -> Unit) : (BaseRsp<Any>) -> Unit {
    override fun invoke(rsp: BaseRsp<Any>) {
        if (rsp.isSuccess){
            success.invoke()
        }
    }
}
