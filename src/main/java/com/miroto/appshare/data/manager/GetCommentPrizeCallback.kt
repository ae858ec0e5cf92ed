/*
 * On success, this shows a fixed toast, posts true on the refresh_current channel of LiveEventBus,
 * then runs the callback. The payload is never read, so the response type allows it to be null.
 */
package com.miroto.appshare.data.manager

import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.ToastUtils
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetCommentPrizeRsp

class GetCommentPrizeCallback (private val callback: () -> Unit ) : (BaseRsp<GetCommentPrizeRsp?>) -> Unit {
    override fun invoke(rsp: BaseRsp<GetCommentPrizeRsp?>) {
        if (rsp.isSuccess) {
            ToastUtils.show("评价奖励已到账！")
            LiveEventBus.get().getChannel("refresh_current", Boolean::class.java).post(true)
            callback.invoke()
        }
    }
}
