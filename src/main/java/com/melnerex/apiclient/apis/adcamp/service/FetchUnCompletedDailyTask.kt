/*
 * Fetches the uncompleted daily tasks by running the Retrofit call synchronously on
 * Dispatchers.IO; a null body, as on a non-2xx status, makes !! throw to the caller.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetDailyTaskDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取未完成的每日任务
 */

internal object FetchUnCompletedDailyTask{

    suspend operator fun invoke(): BaseRsp<GetDailyTaskDTO> {
        return withContext(Dispatchers.IO) { ActivitiesApi.activitiesService.getUnCompletedDailyTask().execute().body()!! }
    }

}
