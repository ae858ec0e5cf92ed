/*
 * Deferred action that, when run, calls the callback with null instead of a response.
 */
package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetH5AdRsp

class GetH5AdV2FallbackRequest(
    private val callBack: (BaseRsp<List<GetH5AdRsp>>?) -> Unit
) : () -> Unit {

    override fun invoke() {
        callBack.invoke(null)
    }
}
