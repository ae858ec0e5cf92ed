package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

/**
 * One shared instance serves every caller, since it holds no state.
 */
internal object TodayShareInvitationUrlCallback : (BaseRsp<Any>) -> Unit {
    override fun invoke(it: BaseRsp<Any>) {
        // The response is not used.
    }
}
