/*
 * Sends the stored SearchWordOptimizeReq as a synchronous Retrofit call on the IO dispatcher and
 * returns its parsed BaseRsp.
 */
@file:Suppress("TYPE_MISMATCH")

package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.SearchWordOptimizeReq
import com.melnerex.apiclient.apis.adcamp.models.SearchWordOptimizeRsp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SearchWordOptimizeWork(private val req: SearchWordOptimizeReq) {
    suspend operator fun invoke(scope: CoroutineScope): BaseRsp<SearchWordOptimizeRsp> {
        // A reply without a body, as on an error status, makes !! throw NullPointerException here.
        return withContext(Dispatchers.IO) { ArticleApi.articleService.searchWordOptimize(req).execute().body()!! };
    }
}
