/*
 * Reduces a server response to one Boolean for the listener: true on success and false otherwise,
 * so the listener is called once either way.
 */
package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

class BindInvitationCodeCallback(private val success: (Boolean) -> Unit) : (BaseRsp<Any>) -> Unit {
    override fun invoke(rsp: BaseRsp<Any>) {
        if (rsp.isSuccess){
            success.invoke(true)
        }else{
            success.invoke(false)
        }
    }
}
