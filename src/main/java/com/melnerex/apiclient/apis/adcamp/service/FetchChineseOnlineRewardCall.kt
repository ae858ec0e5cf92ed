/*
 * Sends the given request to the Chinese online reward endpoint and returns the decoded reply,
 * with the blocking call moved onto the IO dispatcher.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetChineseOnlineRewardReq
import com.melnerex.apiclient.apis.adcamp.models.GetChineseOnlineRewardRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FetchChineseOnlineRewardCall (
    req: GetChineseOnlineRewardReq
) : BaseRsp<GetChineseOnlineRewardRsp> {
    val call = ActivitiesApi.activitiesService.getChineseOnlineReward(req)

    // Errors from execute() propagate to the caller.
    return withContext(Dispatchers.IO) { call.execute().body()!! }
}
