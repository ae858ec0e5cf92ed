/*
 * Reports a share task to the server from a coroutine.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ShareTaskReporter {
    public suspend fun report(): BaseRsp<Any> {
        // The BaseRsp<Any> reply is returned as is; an error status throws at !!.
        return withContext(Dispatchers.IO) { ActivitiesApi.activitiesService.reportShareTask().execute().body()!! }
    }
}
