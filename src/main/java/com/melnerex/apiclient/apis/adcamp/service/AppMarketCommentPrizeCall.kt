/*
 * Runs the comment-prize request synchronously on the IO dispatcher and returns its parsed body;
 * network errors and a null body both throw to the caller.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetCommentPrizeRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 给应用商店评论有奖

internal suspend fun appMarketCommentPrizeCall(): BaseRsp<GetCommentPrizeRsp> {
    return withContext(Dispatchers.IO) { ActivitiesApi.activitiesService.getAppMarketCommentPrize().execute().body()!! }
}
