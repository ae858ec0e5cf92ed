package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.RunLuckyWheelReq
import com.melnerex.apiclient.apis.adcamp.models.RunLuckyWheelRsp

/**
 *  转动幸运大转盘
 *
 */

internal object FetchRunLuckyWheel {
    suspend operator fun invoke(req: RunLuckyWheelReq): BaseRsp<RunLuckyWheelRsp> {
        // Sends req as given; an error status or empty body makes !! throw instead of returning.
        return ActivitiesApi.activitiesService.runLuckyWheel(req).execute().body()!!
    }
}
