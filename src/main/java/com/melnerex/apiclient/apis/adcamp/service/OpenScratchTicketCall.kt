/*
 * Opens the scratch ticket described by the request, suspending while the blocking call runs on
 * the IO dispatcher.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.OpenScratchTicketReq
import com.melnerex.apiclient.apis.adcamp.models.OpenScratchTicketRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun OpenScratchTicketCall (
    req: OpenScratchTicketReq
) : BaseRsp<OpenScratchTicketRsp> {
    val call = ActivitiesApi.activitiesService.openScratchTicket(req)

    // The body is forced non-null, so an empty reply throws.
    return withContext(Dispatchers.IO) { call.execute().body()!! }
}
