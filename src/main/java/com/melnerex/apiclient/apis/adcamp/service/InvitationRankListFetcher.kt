/*
 * Loads the invitation rank list through a suspending call.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetInvitationRankListRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InvitationRankListFetcher {

    public suspend fun fetch(): BaseRsp<GetInvitationRankListRsp> {
        // execute() blocks, so it runs on Dispatchers.IO; a non-2xx reply leaves body() null and
        // !! throws, while I/O errors propagate to the caller.
        return withContext(Dispatchers.IO) { ActivitiesApi.activitiesService.getInvitationRankList().execute().body()!! }
    }
}
