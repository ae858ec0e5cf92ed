/*
 * Handles the response to a restarted sign-in by passing the payload to the listener only when the
 * response succeeded and carries one. Anything else is ignored.
 */
package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.SignInRsp

class DailySignInRestartCallback(private val success: (SignInRsp) -> Unit): (BaseRsp<SignInRsp>) -> Unit{
    override fun invoke(rsp: BaseRsp<SignInRsp>) {
        if (rsp.isSuccess && rsp.busParam!=null){
           success.invoke(rsp.busParam!!)
        }
    }
}
