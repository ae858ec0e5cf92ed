/*
 * Sends one sport task reward request as a suspending call, running the blocking execute on the IO
 * dispatcher.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.SportTaskReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ActivitiesApiSportTaskRewardCall (private val req : SportTaskReq) {


    suspend operator fun invoke(): BaseRsp<Any> {
        // The non-null assertion throws when body() returns null.
        return withContext(Dispatchers.IO) { ActivitiesApi.activitiesService.receiveSportTaskReward(req).execute().body()!! }
    }
}
