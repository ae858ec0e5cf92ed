/*
 * Runs the blocking todayShareInvitationUrl request on Dispatchers.IO and returns its body as
 * BaseRsp<Any>, leaving payload typing to the caller.
 */
@file:Suppress("TYPE_MISMATCH")

package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object TodayShareInvitationUrlCoroutine {
    suspend operator fun invoke(): BaseRsp<Any> =
        withContext(Dispatchers.IO) { DailyCheckApi.getDailyCheckService().todayShareInvitationUrl().execute().body()!! }
}
