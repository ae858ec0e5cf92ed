@file:Suppress("TYPE_MISMATCH")

package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetMarqueeListRsp

internal object MarqueeListFetcher{
    suspend fun fetch():BaseRsp<GetMarqueeListRsp>{
        // Blocking execute(); !! throws NullPointerException when a non-2xx response leaves body()
        // null.
        return CutDownApi.cutDownService.getMarqueeList().execute().body()!!
    }
}
