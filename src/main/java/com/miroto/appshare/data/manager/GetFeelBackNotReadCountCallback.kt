/*
 * On a successful response, passes the payload's NotReadCount to the listener; a failed response
 * calls nothing.
 */
package com.miroto.appshare.data.manager

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.FeelBackNotReadCountRsp

class GetFeelBackNotReadCountCallback(private val success: (Int) -> Unit) : (BaseRsp<FeelBackNotReadCountRsp?>) -> Unit {
    override fun invoke(rsp: BaseRsp<FeelBackNotReadCountRsp?>) {
        if (rsp.isSuccess){
            success.invoke(rsp.busParam!!.NotReadCount)
        }
    }
}
