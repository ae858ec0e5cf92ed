/*
 * Fetches the prize horserace lamps without arguments, running the blocking call on the IO
 * dispatcher.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetPrizeHorseraceLampsRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FetchPrizeHorseraceLampsCall (
) : BaseRsp<GetPrizeHorseraceLampsRsp> {
    val call = ActivitiesApi.activitiesService.getGamePrizeHorseraceLamps()

    // The forced non-null body means an empty reply throws.
    return withContext(Dispatchers.IO) { call.execute().body()!! }
}
