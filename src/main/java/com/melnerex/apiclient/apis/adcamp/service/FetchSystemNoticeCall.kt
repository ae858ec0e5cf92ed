package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

suspend fun FetchSystemNoticeCall () : BaseRsp<Any> {
    val call = ActivitiesApi.activitiesService.openSystemNotice()

    // Blocks until the reply arrives; a null body throws NullPointerException.
    return call.execute().body()!!
}
