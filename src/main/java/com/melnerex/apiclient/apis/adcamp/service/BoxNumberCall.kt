/*
 * Fetches the box count by blocking on the request inside the IO dispatcher; a network error or
 * empty body throws.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.BoxNumberDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 获取宝箱数量

internal suspend fun boxNumberCall(): BaseRsp<BoxNumberDTO> {
    return withContext(Dispatchers.IO) { ActivitiesApi.activitiesService.getBoxNumber().execute().body()!! }
}
