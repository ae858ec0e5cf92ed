/*
 * Fetches the third lucky wheel's prize information on the calling thread, with no request data,
 * and returns the typed body.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetLuckyWheel3PrizeInfoRsp

internal class LuckyWheel3PrizeInfoCall {
    fun execute(): BaseRsp<GetLuckyWheel3PrizeInfoRsp> = ActivitiesApi.activitiesService.getLuckyWheel3PrizeInfo().execute().body()!!
}
