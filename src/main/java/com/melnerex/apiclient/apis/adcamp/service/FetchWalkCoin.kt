package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetWalkCoinReq

/**
 *  用户走路领取金币
 *
 */

internal object FetchWalkCoin {

    suspend operator fun invoke(req: GetWalkCoinReq): BaseRsp<Any> {
        // Result payload is untyped Any; a null body on error status makes !! throw.
        return ActivitiesApi.activitiesService.getWalkCoin(req).execute().body()!!
    }

}
