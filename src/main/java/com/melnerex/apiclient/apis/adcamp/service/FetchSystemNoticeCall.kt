/*
 * Calls openSystemNotice on the IO dispatcher and returns its reply wrapper, whose payload is
 * typed Any.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FetchSystemNoticeCall () : BaseRsp<Any> {
    val call = ActivitiesApi.activitiesService.openSystemNotice()

    return withContext(Dispatchers.IO) { call.execute().body()!! }
}
