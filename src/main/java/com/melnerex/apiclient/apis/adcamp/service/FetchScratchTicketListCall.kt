package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketItemReq
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketItemRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FetchScratchTicketListCall (
    req: ScratchTicketItemReq
) : BasePageRsp<ScratchTicketItemRsp> {
    val call = ActivitiesApi.activitiesService.getScratchTicketList(req)

    // execute() blocks an IO thread; a null body, as on any non-2xx reply, throws
    // NullPointerException.
    return withContext(Dispatchers.IO) { call.execute().body()!! }
}
