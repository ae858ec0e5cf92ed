/*
 * On a successful response, shows a toast with the calendar reminder prize amount followed by the
 * coin name. It then posts true on the refresh_current bus channel and runs the callback. Failed
 * responses are ignored.
 */
package com.miroto.appshare.data.manager

import com.miroto.appshare.R
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.showToast
import com.miroto.mumulibrary.extentions.getString
import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetOpenCalendarReminderPrizeRsp

internal class OpenCalendarReminderPrizeCallback(private val callback: () -> Unit) : (BaseRsp<GetOpenCalendarReminderPrizeRsp>) -> Unit {
    override fun invoke(it: BaseRsp<GetOpenCalendarReminderPrizeRsp>) {
        if(it.isSuccess){
            val param = it.busParam!!
            showToast(buildString {
                append("开启日历通知奖励")
                append(param.PrizeMoney.toInt())
                append(getString(R.string.coin_name))
            })
            // Subscribers to refresh_current receive true before the callback is invoked.
            LiveEventBus.getDefault().getChannel("refresh_current", Boolean::class.java).post(true)
            callback()
        }
    }
}
