/*
 * On a successful response, casts the payload to InvitationBaseDTO and passes it to the listener;
 * a failed response calls nothing.
 */
package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.InvitationBaseDTO

class GetInvitationBaseInfoCallback(private val success: (InvitationBaseDTO) -> Unit) :
    (BaseRsp<InvitationBaseDTO>) -> Unit {
    override fun invoke(rsp: BaseRsp<InvitationBaseDTO>) {
        if (rsp.isSuccess) {
            success.invoke(rsp.busParam as InvitationBaseDTO)
        }
    }
}
