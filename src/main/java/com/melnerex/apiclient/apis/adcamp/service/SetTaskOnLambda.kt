/*
 * Turns the task switch on with a blocking call on the IO dispatcher; the response carries no
 * typed payload, and a missing body throws.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 将任务开关打开
 */
internal suspend fun SetTaskOnLambda(): BaseRsp<Any> {
    return withContext(Dispatchers.IO) { AccountApi.accountService.setTaskOn().execute().body()!! }
}
