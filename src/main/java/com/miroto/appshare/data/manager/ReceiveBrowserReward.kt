/*
 * Sends a browser-reward claim to the article service and returns the response body. The blocking
 * call runs inside withContext(Dispatchers.IO), so the caller only suspends.
 */
package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.enums.RewardArticleType
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.ReceiveBrowserRewardRep
import com.melnerex.apiclient.apis.adcamp.models.ReceiveBrowserRewardRsp
import com.melnerex.apiclient.apis.adcamp.service.ArticleApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun receiveBrowserReward(
    type: RewardArticleType,
    id: Long,
    categoryType: String,
    duration: Int
): BaseRsp<ReceiveBrowserRewardRsp?> =
    withContext(Dispatchers.IO) { ArticleApi.articleService
        .receiveBrowserReward(ReceiveBrowserRewardRep(type, id, categoryType, duration))
        .execute()
        .body()!! }
