/*
 * Suspending fetch of the invitation prize horserace lamps data.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetPrizeHorseraceLampsRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PrizeHorseraceLampsFetcher {

    public suspend fun fetch(): BaseRsp<GetPrizeHorseraceLampsRsp> {
        // Runs the blocking call on the IO pool; a non-2xx reply throws at !! and network errors
        // escape as IOException.
        return withContext(Dispatchers.IO) { ActivitiesApi.activitiesService.getInvitationPrizeHorseraceLamps().execute().body()!! }
    }
}
