/*
 * Fetches one page of the apprentice list described by the stored request, blocking the calling
 * thread until it returns.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.GetMyApprenticeListReq
import com.melnerex.apiclient.apis.adcamp.models.GetMyApprenticeListRsp

class MyApprenticeListCall(private val req: GetMyApprenticeListReq) {

    fun call(): BasePageRsp<GetMyApprenticeListRsp> {
        // A null body, which Retrofit gives for an unsuccessful status, makes the !! throw.
        return AccountApi.accountService.getMyApprenticeList(req).execute().body()!!
    }
}
