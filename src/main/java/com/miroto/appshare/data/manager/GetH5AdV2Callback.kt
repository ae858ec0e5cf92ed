package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetH5AdRsp

/**
 * callBack never receives null from this class: a missing response is replaced by result.
 */
class GetH5AdV2Callback (
    private val callBack: (BaseRsp<List<GetH5AdRsp>>?) -> Unit,
    private val result: BaseRsp<List<GetH5AdRsp>>
) : (BaseRsp<List<GetH5AdRsp>>?) -> Unit {
    override fun invoke(rsp: BaseRsp<List<GetH5AdRsp>>?) {
        // Fall back to the given result when the response carries no ads
        if (rsp == null || rsp.busParam == null){
            callBack.invoke(result)
        }else{
            callBack.invoke(rsp)
        }
    }
}
