package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetInvitationRankListRsp

internal class InvitationRankListFetcher {

    public suspend fun fetch(): BaseRsp<GetInvitationRankListRsp> {
        // execute() may throw IOException; a null body throws NullPointerException here.
        return ActivitiesApi.activitiesService.getInvitationRankList().execute().body()!!
    }
}
