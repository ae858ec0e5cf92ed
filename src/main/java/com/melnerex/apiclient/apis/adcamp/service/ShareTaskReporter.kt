package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

internal class ShareTaskReporter {
    public suspend fun report(): BaseRsp<Any> {
        // Blocking call; any non-2xx status makes body() null and !! throw.
        return ActivitiesApi.activitiesService.reportShareTask().execute().body()!!
    }
}
