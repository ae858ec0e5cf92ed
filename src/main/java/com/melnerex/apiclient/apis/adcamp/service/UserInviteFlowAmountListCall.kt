/*
 * Fetches one page of the user's invite flow amount list for the stored request, blocking the
 * calling thread.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.UserFlowAmountListReq
import com.melnerex.apiclient.apis.adcamp.models.UserFlowAmountListRsp

class UserInviteFlowAmountListCall(private val req: UserFlowAmountListReq) {

    fun call(): BasePageRsp<UserFlowAmountListRsp> {
        // Network errors propagate from execute(), and a null body from an unsuccessful status
        // makes the !! throw.
        return AccountApi.accountService.getUserInviteFlowAmountList(req).execute().body()!!
    }
}
