package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetPrizeHorseraceLampsRsp

internal class PrizeHorseraceLampsFetcher {

    public suspend fun fetch(): BaseRsp<GetPrizeHorseraceLampsRsp> {
        // Synchronous call; it throws on a network error or when body() is null.
        return ActivitiesApi.activitiesService.getInvitationPrizeHorseraceLamps().execute().body()!!
    }
}
