/*
 * Sends the stored ReceiveBrowserRewardRep as a blocking Retrofit call, moved to the IO
 * dispatcher, and returns the reward reply.
 */
@file:Suppress("TYPE_MISMATCH")

package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.ReceiveBrowserRewardRep
import com.melnerex.apiclient.apis.adcamp.models.ReceiveBrowserRewardRsp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReceiveBrowserRewardWork(private val req: ReceiveBrowserRewardRep) {
    suspend operator fun invoke(scope: CoroutineScope): BaseRsp<ReceiveBrowserRewardRsp> {
       // execute() holds the IO thread until the reply arrives, and !! turns a missing body into a
       // NullPointerException for the caller.
       return withContext(Dispatchers.IO) { ArticleApi.articleService.receiveBrowserReward(req).execute().body()!! }
    }
}
