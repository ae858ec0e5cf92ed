/*
 * Fetches the newbie task completion status from a coroutine.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckNewbieTaskCompletedRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NewbieTaskCompletedFetcher {
    public suspend fun fetch(): BaseRsp<CheckNewbieTaskCompletedRsp> {
        // Dispatchers.IO keeps the blocking execute() off the caller's thread; an error status
        // makes body() null, so !! throws NullPointerException.
        return withContext(Dispatchers.IO) { ActivitiesApi.activitiesService.checkNewbieTaskCompleted().execute().body()!! }
    }
}
