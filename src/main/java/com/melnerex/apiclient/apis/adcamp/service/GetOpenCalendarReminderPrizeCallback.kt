/*
 * Routes the calendar-reminder prize response from an enqueued Retrofit call to a Kotlin function,
 * giving it the decoded BaseRsp so the caller decides what to do with the prize data.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetOpenCalendarReminderPrizeRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 获取奖励的callback
 */
class GetOpenCalendarReminderPrizeCallback(private val callback: (BaseRsp<GetOpenCalendarReminderPrizeRsp>) -> Unit):Callback<BaseRsp<GetOpenCalendarReminderPrizeRsp>> {
    override fun onResponse(
        call: Call<BaseRsp<GetOpenCalendarReminderPrizeRsp>>,
        response: Response<BaseRsp<GetOpenCalendarReminderPrizeRsp>>
    ) {
        // Nothing is passed when body() is null, which happens for an error status or an empty
        // response.
        response.body()?.let { callback(it) }
    }

    override fun onFailure(call: Call<BaseRsp<GetOpenCalendarReminderPrizeRsp>>, t: Throwable) {
    }
}
