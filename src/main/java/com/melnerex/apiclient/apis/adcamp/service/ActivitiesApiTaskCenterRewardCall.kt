/*
 * Fetches a task center reward: invoking the object sends the stored request through the shared
 * activities service on the IO dispatcher and returns the typed body.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetTaskCenterRewardReq
import com.melnerex.apiclient.apis.adcamp.models.GetTaskCenterRewardRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ActivitiesApiTaskCenterRewardCall (private val req : GetTaskCenterRewardReq) {
    suspend operator fun invoke(): BaseRsp<GetTaskCenterRewardRsp> {
        // A null body raises a NullPointerException, not a null result.
        return withContext(Dispatchers.IO) { ActivitiesApi.activitiesService.getTaskCenterReward(req).execute().body()!! }
    }
}
