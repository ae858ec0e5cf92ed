/*
 * Records an interval incentive video view synchronously, with no arguments and an untyped Any
 * payload in the reply.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

internal class InsertIntervalIncentiveVideoRecordCall {
    fun execute(): BaseRsp<Any> =
        ActivitiesApi.activitiesService.insertIntervalIncentiveVideoRecord().execute().body()!!
}
