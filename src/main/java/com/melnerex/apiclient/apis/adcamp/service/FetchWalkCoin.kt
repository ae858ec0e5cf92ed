/*
 * Claims walking coins by sending the request through a blocking Retrofit call on Dispatchers.IO;
 * the body is typed only as Any, and a null body makes !! throw.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetWalkCoinReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *  用户走路领取金币
 *
 */

internal object FetchWalkCoin {

    suspend operator fun invoke(req: GetWalkCoinReq): BaseRsp<Any> {
        return withContext(Dispatchers.IO) { ActivitiesApi.activitiesService.getWalkCoin(req).execute().body()!! }
    }

}
