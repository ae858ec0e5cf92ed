@file:Suppress("TYPE_MISMATCH")

package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.ReportBrowsingHistoryReq
import com.melnerex.apiclient.apis.adcamp.models.ReportBrowsingHistoryRsp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReportBrowsingHistoryWork(private val req: ReportBrowsingHistoryReq
) {
    suspend operator fun invoke(scope: CoroutineScope): BaseRsp<ReportBrowsingHistoryRsp> {
        // Runs on the IO dispatcher through execute(); a missing body, as with an error status,
        // throws NullPointerException here.
        return withContext(Dispatchers.IO) { ArticleApi.articleService.reportArticleBrowsingHistory(req).execute().body()!! }
    }
}
