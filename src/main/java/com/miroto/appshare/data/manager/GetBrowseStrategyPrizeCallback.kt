/*
 * On a successful prize response, this shows a toast with the prize amount and the coin name from
 * string resources. It then posts true on the refresh_current channel of LiveEventBus and runs the
 * callback, in that order. A failed response does nothing.
 */
package com.miroto.appshare.data.manager

import com.miroto.appshare.R
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.getString
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetBrowseStrategyPrizeRsp

class GetBrowseStrategyPrizeCallback(private val callback: () -> Unit) : (BaseRsp<GetBrowseStrategyPrizeRsp>) -> Unit {
    override fun invoke(rsp: BaseRsp<GetBrowseStrategyPrizeRsp>) {
        if (rsp.isSuccess) {
            val getBrowseStrategyPrizeRsp =  rsp.busParam!!
            ToastUtils.show("浏览赚钱指南奖励${getBrowseStrategyPrizeRsp.PrizeMoney.toInt()}${getString(R.string.coin_name)}")
            LiveEventBus.get().getChannel("refresh_current", Boolean::class.java).post(true)
            callback.invoke()
        }
    }
}
