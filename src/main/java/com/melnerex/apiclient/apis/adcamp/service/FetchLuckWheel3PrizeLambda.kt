/*
 * Fetches the luck wheel 3 prize response from the activities service as a suspend call.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.LuckWheel3UserPrize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchLuckWheel3PrizeLambda {
    /**
     * The synchronous execute() runs on the IO dispatcher. A null body, as for a non-2xx status,
     * throws NullPointerException, and network errors surface as IOException.
     */
    suspend operator fun invoke(): BaseRsp<LuckWheel3UserPrize> =
        withContext(Dispatchers.IO) { ActivitiesApi.activitiesService.fetchLuckWheel3Prize().execute().body()!! }
}
