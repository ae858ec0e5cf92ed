/*
 * Fetches the user's invited income synchronously, blocking the calling thread until the reply
 * arrives.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetUserInvitedIncomeRsp

class UserInvitedIncomeCall {

    fun call(): BaseRsp<GetUserInvitedIncomeRsp> {
        // An unsuccessful status yields a null body, which makes the !! throw.
        return AccountApi.accountService.getUserInvitedIncome().execute().body()!!
    }
}
