/*
 * Fetches the marquee list by a blocking Retrofit call moved onto the IO dispatcher, and a null
 * response body makes fetch throw NullPointerException.
 */
@file:Suppress("TYPE_MISMATCH")

package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetMarqueeListRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object MarqueeListFetcher{
    suspend fun fetch():BaseRsp<GetMarqueeListRsp>{
        return withContext(Dispatchers.IO) { CutDownApi.cutDownService.getMarqueeList().execute().body()!! }
    }
}
