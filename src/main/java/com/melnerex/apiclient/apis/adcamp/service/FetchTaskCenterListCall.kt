/*
 * Fetches the task center list on the IO dispatcher and returns the decoded body; a reply without
 * a body ends in NullPointerException.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetTaskCenterList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FetchTaskCenterListCall () : BaseRsp<GetTaskCenterList> {
    val call = ActivitiesApi.activitiesService.getTaskCenterList()

    return withContext(Dispatchers.IO) { call.execute().body()!! }
}
