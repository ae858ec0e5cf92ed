/*
 * Fetches the browse strategy prize, suspending the caller while the request runs on the IO
 * dispatcher.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetBrowseStrategyPrizeRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FetchBrowseStrategyPrizeCall () : BaseRsp<GetBrowseStrategyPrizeRsp> {
    val call = ActivitiesApi.activitiesService.getBrowseStrategyPrize()

    // A reply without a body throws here.
    return withContext(Dispatchers.IO) { call.execute().body()!! }
}
