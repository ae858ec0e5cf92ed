@file:Suppress("TYPE_MISMATCH")

package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.MorProfitTaskListClassifyDTO

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetMorProfitTaskListWork {
    suspend operator fun invoke(scope: CoroutineScope): BaseRsp<List<MorProfitTaskListClassifyDTO>> {
        // execute() blocks an IO thread; !! throws when the body is null, as on non-2xx
        // replies.
        return withContext(Dispatchers.IO) { ArticleApi.articleService.getMorProfitTaskList().execute().body()!! }
    }
}
