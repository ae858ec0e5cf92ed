/*
 * Pages through scratch ticket reward logs, and the caller's request object is sent unchanged on
 * each execute.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketRewardLog
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketRewardLogReq

internal class ScratchTicketRewardLogCall(private val req: ScratchTicketRewardLogReq) {
    /**
     * The reply uses BasePageRsp rather than BaseRsp, so it carries a page of
     * ScratchTicketRewardLog entries.
     */
    fun execute(): BasePageRsp<ScratchTicketRewardLog> =
        ActivitiesApi.activitiesService.scratchTicketRewardLog(req).execute().body()!!
}
