/*
 * Requests the open calendar reminder prize through the activities service, with the synchronous
 * call running on the IO dispatcher.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetOpenCalendarReminderPrizeRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetOpenCalendarReminderPrizeLambda {
    /**
     * Returns the body as it is; a null body throws NullPointerException.
     */
    suspend operator fun invoke(): BaseRsp<GetOpenCalendarReminderPrizeRsp> =
        withContext(Dispatchers.IO) { ActivitiesApi.activitiesService.getOpenCalendarReminderPrize().execute().body()!! }
}
