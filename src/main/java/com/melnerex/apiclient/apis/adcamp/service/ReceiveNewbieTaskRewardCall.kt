package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

suspend fun ReceiveNewbieTaskRewardCall () : BaseRsp<Any> {
    val call = ActivitiesApi.activitiesService.receiveNewbieTaskReward()

    // Synchronous; a non-2xx status leaves the body null, and that throws NullPointerException.
    return call.execute().body()!!
}
