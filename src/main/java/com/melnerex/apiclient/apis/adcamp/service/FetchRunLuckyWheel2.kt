/*
 * Spins the second wheel with no request argument via a blocking execute() on Dispatchers.IO; the
 * null body of a non-2xx reply makes !! throw.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2Rsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 转动幸运大转盘2
 */
internal object FetchRunLuckyWheel2 {
    suspend operator fun invoke(): BaseRsp<LuckyWheel2Rsp> {
        return withContext(Dispatchers.IO) { ActivitiesApi.activitiesService.runLuckyWheel2().execute().body()!! }
    }
}
