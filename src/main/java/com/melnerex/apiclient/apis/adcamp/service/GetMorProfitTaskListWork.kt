@file:Suppress("TYPE_MISMATCH")

package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.MorProfitTaskListClassifyDTO

import kotlinx.coroutines.CoroutineScope

internal class GetMorProfitTaskListWork {
    suspend operator fun invoke(scope: CoroutineScope): BaseRsp<List<MorProfitTaskListClassifyDTO>> {
        // execute() blocks the calling thread; !! throws when the body is null, as on non-2xx
        // replies.
        return ArticleApi.articleService.getMorProfitTaskList().execute().body()!!
    }
}
