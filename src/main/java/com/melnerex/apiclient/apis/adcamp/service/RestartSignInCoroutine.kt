/*
 * Moves the blocking restart sign-in request off the caller's thread onto Dispatchers.IO and
 * returns its parsed BaseRsp<SignInRsp> body once it completes.
 */
@file:Suppress("TYPE_MISMATCH")

package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.SignInRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object RestartSignInCoroutine {
    suspend operator fun invoke(): BaseRsp<SignInRsp> =
        withContext(Dispatchers.IO) { DailyCheckApi.getDailyCheckService().restartSignIn().execute().body()!! }
}
