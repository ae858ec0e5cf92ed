/*
 * Defers the daily sign-in call: invoking it sends the sign-in request and gives its response to a
 * DailySignInCallback built from both listeners.
 */
package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.models.SignInRsp
import com.melnerex.apiclient.apis.adcamp.service.DailyCheckApi

class DailySignInRequest(private val success: (SignInRsp) -> Unit,private val alreadySignIn: () -> Unit): () -> Unit {
    override fun invoke() {
        DailyCheckApi.signIn(DailySignInCallback(success,alreadySignIn))
    }
}
