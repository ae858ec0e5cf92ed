/*
 * Sorts each daily sign-in response into one of three paths, checked in order. A success with the
 * fixed restart text starts a new sign-in whose result goes to the same success listener. A
 * success with a payload hands that payload over, and a failure with the fixed already-signed-in
 * text calls alreadySignIn. Any other response calls neither listener.
 */
package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.SignInRsp
import com.melnerex.apiclient.apis.adcamp.service.DailyCheckApi

class DailySignInCallback(private val success: (SignInRsp) -> Unit,private val alreadySignIn: () -> Unit): (BaseRsp<SignInRsp>) -> Unit {
    override fun invoke(rsp: BaseRsp<SignInRsp>) {
        // Missed days cannot be signed in afterwards: start the sign-in over
        if (rsp.isSuccess && rsp.msg == "不允许补签，请重新开始签到"){
            DailyCheckApi.restartSignIn(DailySignInRestartCallback(success))
        }else if (rsp.isSuccess && rsp.busParam!=null){
            success.invoke(rsp.busParam!!)
        }else if (rsp.isSuccess.not() && rsp.msg == "今日已签到"){
            alreadySignIn.invoke()
        }
    }
}
