/*
 * Reports that an article was viewed to the article service and returns the response body, running
 * the blocking call on the IO dispatcher.
 */
package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.enums.RewardArticleType
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.ReportBrowsingHistoryReq
import com.melnerex.apiclient.apis.adcamp.models.ReportBrowsingHistoryRsp
import com.melnerex.apiclient.apis.adcamp.service.ArticleApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Throws NullPointerException if body() is null. The nullable type parameter only allows a missing
 * payload inside a present response.
 */
internal suspend fun reportBrowsingHistory(
    type: RewardArticleType,
    id: Long,
    clazz: String
): BaseRsp<ReportBrowsingHistoryRsp?> =
    withContext(Dispatchers.IO) { ArticleApi.articleService
        .reportArticleBrowsingHistory(ReportBrowsingHistoryReq(type, id, clazz))
        .execute()
        .body()!! }
