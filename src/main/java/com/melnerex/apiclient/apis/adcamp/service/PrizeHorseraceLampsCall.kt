/*
 * Loads the lucky wheel prize horserace lamp entries synchronously, with no request data, and
 * returns them wrapped in BaseRsp.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetPrizeHorseraceLampsRsp

internal class PrizeHorseraceLampsCall {
    fun execute(): BaseRsp<GetPrizeHorseraceLampsRsp> = ActivitiesApi.activitiesService.getLuckyWheelPrizeHorseraceLamps().execute().body()!!
}
