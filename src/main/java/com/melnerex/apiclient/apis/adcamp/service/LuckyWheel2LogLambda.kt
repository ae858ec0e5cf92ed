/*
 * Fetches a page of lucky wheel 2 reward logs for the request held by the instance, with the
 * blocking call running on Dispatchers.IO.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2LogReq
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheelRewardLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LuckyWheel2LogLambda(private val req: LuckyWheel2LogReq) {
    /**
     * Returns the page as it is; a null body throws NullPointerException.
     */
    suspend operator fun invoke(): BasePageRsp<LuckyWheelRewardLog> =
        withContext(Dispatchers.IO) { ActivitiesApi.activitiesService.luckyWheel2Log(req).execute().body()!! }
}
