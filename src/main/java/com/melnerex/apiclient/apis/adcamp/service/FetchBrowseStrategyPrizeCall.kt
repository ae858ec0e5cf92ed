package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetBrowseStrategyPrizeRsp

suspend fun FetchBrowseStrategyPrizeCall () : BaseRsp<GetBrowseStrategyPrizeRsp> {
    val call = ActivitiesApi.activitiesService.getBrowseStrategyPrize()

    // Synchronous request; throws NullPointerException when Retrofit returns no body.
    return call.execute().body()!!
}
