/*
 * Fetches today's task list in a coroutine.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.SameDayTaskDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SameDayTaskListFetcher {

    public suspend fun fetch(): BaseRsp<List<SameDayTaskDTO>> {
        // An error status gives a null body that fails !!, so callers get an exception rather than
        // an empty list.
        return withContext(Dispatchers.IO) { ActivitiesApi.activitiesService.getTodayTask().execute().body()!! }
    }
}
