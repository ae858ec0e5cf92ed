/*
 * Fetches the sport task list as CommonTask items inside the shared reply wrapper, running the
 * call on the IO dispatcher.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CommonTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FetchSportTaskListCall () : BaseRsp<List<CommonTask>> {
    val call = ActivitiesApi.activitiesService.getSportTaskList()

    return withContext(Dispatchers.IO) { call.execute().body()!! }
}
