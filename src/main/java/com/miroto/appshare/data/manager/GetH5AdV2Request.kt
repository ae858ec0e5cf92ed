/*
 * Deferred action that, when run, hands the result given at construction to the callback without
 * sending any request.
 */
package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetH5AdRsp

class GetH5AdV2Request(
    private val callBack: (BaseRsp<List<GetH5AdRsp>>?) -> Unit,
    private val result: BaseRsp<List<GetH5AdRsp>>
) : () -> Unit {

    override fun invoke() {
        callBack.invoke(result)
    }
}
