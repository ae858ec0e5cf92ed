/*
 * On a successful response, passes the payload, cast to GetPrizeHorseraceLampsRsp, to the
 * listener. A failed response calls nothing, so the listener is never told about it.
 */
package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetPrizeHorseraceLampsRsp

class GetLuckyWheelPrizeHorseraceLampsCallback (private val success: (GetPrizeHorseraceLampsRsp) -> Unit): (BaseRsp<GetPrizeHorseraceLampsRsp>) -> Unit{
    override fun invoke(rsp: BaseRsp<GetPrizeHorseraceLampsRsp>) {
        if (rsp.isSuccess){
            success.invoke(rsp.busParam as GetPrizeHorseraceLampsRsp)
        }
    }
}
