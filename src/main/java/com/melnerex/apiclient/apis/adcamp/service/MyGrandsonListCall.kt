/*
 * Fetches one page of the grandson list for the stored request, blocking the calling thread until
 * the reply arrives.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.GetMyGrandsonListReq
import com.melnerex.apiclient.apis.adcamp.models.GetMyGrandsonListRsp

class MyGrandsonListCall(private val req: GetMyGrandsonListReq) {

    fun call(): BasePageRsp<GetMyGrandsonListRsp> {
        // An IOException from execute() propagates, and a null body makes the !! throw.
        return AccountApi.accountService.getMyGrandsonList(req).execute().body()!!
    }
}
