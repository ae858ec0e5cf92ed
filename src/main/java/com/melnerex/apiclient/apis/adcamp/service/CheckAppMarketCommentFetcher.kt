package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckAppAppMarketCommentRsp

internal class CheckAppMarketCommentFetcher {
    public suspend fun fetch(): BaseRsp<CheckAppAppMarketCommentRsp> {
        // execute() blocks this thread; an error status leaves body() null, so !! throws.
        return ActivitiesApi.activitiesService.checkAppAppMarketComment().execute().body()!!
    }
}
