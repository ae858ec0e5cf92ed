/*
 * Starts a sport task by sending the given request through the activities service and blocks until
 * an untyped reply arrives.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.SportTaskReq

internal class SportTaskCall(private val req: SportTaskReq) {
    fun execute(): BaseRsp<Any> = ActivitiesApi.activitiesService.startSportTask(req).execute().body()!!
}
