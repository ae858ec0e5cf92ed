/*
 * Sends the wheel-spin request through a blocking Retrofit call on Dispatchers.IO, keeping the
 * caller's thread free; a null body from an error status makes !! throw.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.RunLuckyWheelReq
import com.melnerex.apiclient.apis.adcamp.models.RunLuckyWheelRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *  转动幸运大转盘
 *
 */

internal object FetchRunLuckyWheel {
    suspend operator fun invoke(req: RunLuckyWheelReq): BaseRsp<RunLuckyWheelRsp> {
        return withContext(Dispatchers.IO) { ActivitiesApi.activitiesService.runLuckyWheel(req).execute().body()!! }
    }
}
