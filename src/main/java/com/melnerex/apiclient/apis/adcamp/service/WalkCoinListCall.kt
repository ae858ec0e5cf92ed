/*
 * Retrieves the walk coin list synchronously, with no request data, and returns the typed
 * GetWalkCoinListRsp body to the caller.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetWalkCoinListRsp

internal class WalkCoinListCall {
    fun execute(): BaseRsp<GetWalkCoinListRsp> = ActivitiesApi.activitiesService.getWalkCoinList().execute().body()!!
}
