/*
 * Fetches the job-center list with a blocking Retrofit execute() on Dispatchers.IO; an error
 * status leaves a null body, so !! throws to the caller.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetJobCenterList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取任务中心列表
 */

internal object FetchJobCenterList {
    suspend operator fun invoke(): BaseRsp<GetJobCenterList> {
        return withContext(Dispatchers.IO) { ActivitiesApi.activitiesService.getJobCenterList().execute().body()!! }
    }

}
