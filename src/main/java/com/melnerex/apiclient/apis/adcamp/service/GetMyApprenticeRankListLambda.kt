/*
 * Loads the apprentice rank list from the activities service in a suspend function that blocks
 * only an IO thread.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetMyApprenticeRankListRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetMyApprenticeRankListLambda {
    /**
     * A null body, such as from an error status, throws NullPointerException.
     */
    suspend operator fun invoke(): BaseRsp<GetMyApprenticeRankListRsp> =
        withContext(Dispatchers.IO) { ActivitiesApi.activitiesService.getMyApprenticeRankList().execute().body()!! }
}
