/*
 * Calls watchVideoToGetLuckWheel3Chance on the activities service from a coroutine, with the
 * blocking execute() running on the IO dispatcher.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WatchVideoLuckWheel3ChanceLambda {
    /**
     * The response data is typed Any, and a null body throws NullPointerException.
     */
    suspend operator fun invoke(): BaseRsp<Any> =
        withContext(Dispatchers.IO) { ActivitiesApi.activitiesService.watchVideoToGetLuckWheel3Chance().execute().body()!! }
}
