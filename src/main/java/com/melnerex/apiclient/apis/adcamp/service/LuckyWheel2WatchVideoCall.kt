/*
 * Sends the luckyWheel2WatchVideo request on the IO dispatcher and returns the parsed user-info
 * wrapper; network errors and a null body throw.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.LuckyWheel2UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 幸运转盘2看视频

internal suspend fun luckyWheel2WatchVideoCall(): BaseRsp<LuckyWheel2UserInfo> {
    return withContext(Dispatchers.IO) { ActivitiesApi.activitiesService.luckyWheel2WatchVideo().execute().body()!! }
}
