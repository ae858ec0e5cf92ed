package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckAppAppMarketCommentRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CheckAppMarketCommentFetcher {
    public suspend fun fetch(): BaseRsp<CheckAppAppMarketCommentRsp> {
        // execute() blocks an IO thread; an error status leaves body() null, so !! throws.
        return withContext(Dispatchers.IO) { ActivitiesApi.activitiesService.checkAppAppMarketComment().execute().body()!! }
    }
}
