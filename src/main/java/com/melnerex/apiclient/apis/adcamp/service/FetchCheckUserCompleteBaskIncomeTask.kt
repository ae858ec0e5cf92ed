package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckUserCompleteBaskIncomeTaskRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *  检查用户是否完成晒收入任务
 *
 */

internal object FetchCheckUserCompleteBaskIncomeTask {
    suspend operator fun invoke(): BaseRsp<CheckUserCompleteBaskIncomeTaskRsp> {
        // Executes on the IO dispatcher; a non-2xx reply yields a null body and !! throws.
        return withContext(Dispatchers.IO) { ActivitiesApi.activitiesService.checkUserCompleteBaskIncomeTask().execute().body()!! }
    }
}
