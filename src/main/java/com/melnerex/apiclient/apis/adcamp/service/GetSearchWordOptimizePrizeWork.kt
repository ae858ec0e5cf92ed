/*
 * Sends the stored GetSearchWordOptimizePrizeReq as a blocking Retrofit call on the IO dispatcher
 * and returns the parsed reply as a BaseRsp with an untyped payload.
 */
@file:Suppress("TYPE_MISMATCH")

package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetSearchWordOptimizePrizeReq

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetSearchWordOptimizePrizeWork(private val req: GetSearchWordOptimizePrizeReq) {
    suspend operator fun invoke(scope: CoroutineScope): BaseRsp<Any> {
        // When Retrofit gives a null body, as it does for a non-2xx status, the !! throws instead
        // of returning.
        return withContext(Dispatchers.IO) { ArticleApi.articleService.getSearchWordOptimizePrize(req).execute().body()!! }
    }
}
