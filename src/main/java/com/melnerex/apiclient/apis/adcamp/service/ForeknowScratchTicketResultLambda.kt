/*
 * Asks the activities service for the foreknown scratch ticket result as a suspend call, with the
 * blocking request running on the IO dispatcher.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.ForeknowScratchTicketResultReq
import com.melnerex.apiclient.apis.adcamp.models.ForeknowScratchTicketResultRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The request given at construction is sent again on every invocation.
 */
internal class ForeknowScratchTicketResultLambda(private val req: ForeknowScratchTicketResultReq) {
    /**
     * Returns the body unwrapped, so a null body throws NullPointerException instead of returning
     * null.
     */
    suspend operator fun invoke(): BaseRsp<ForeknowScratchTicketResultRsp> =
        withContext(Dispatchers.IO) { ActivitiesApi.activitiesService.foreknowScratchTicketResult(req).execute().body()!! }
}
