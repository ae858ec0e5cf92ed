/*
 * Fetches the scratch-ticket icon list by running the blocking request on the IO dispatcher;
 * network errors and a null body throw.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetScratchTicketIconsRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 刮刮卡图标列表

internal suspend fun scratchTicketIconsCall(): BaseRsp<GetScratchTicketIconsRsp> {
    return withContext(Dispatchers.IO) { ActivitiesApi.activitiesService.getScratchTicketIcons().execute().body()!! }
}
