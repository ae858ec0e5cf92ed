/*
 * Takes the Amount from a successful response that has a payload and passes it to the listener. A
 * failure or a missing payload calls nothing.
 */
package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetChineseOnlineRewardRsp

class GetChineseOnlineRewardCallback(private val success: (Int) -> Unit) : (BaseRsp<GetChineseOnlineRewardRsp>) -> Unit{
    override fun invoke(rsp: BaseRsp<GetChineseOnlineRewardRsp>) {
        if (rsp.isSuccess && rsp.busParam!=null){
            success.invoke(rsp.busParam!!.Amount)
        }
    }
}
