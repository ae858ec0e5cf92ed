@file:Suppress("TYPE_MISMATCH")

package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

/**
 * Runs the call synchronously; a null response body throws NullPointerException.
 */
internal object TodayShareInvitationUrlCoroutine {
    suspend operator fun invoke(): BaseRsp<Any> =
        DailyCheckApi.getDailyCheckService().todayShareInvitationUrl().execute().body()!!
}
