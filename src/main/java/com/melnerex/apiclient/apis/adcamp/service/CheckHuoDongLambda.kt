/*
 * Runs the activity check as a blocking call on the IO dispatcher and returns the parsed response
 * to the suspended caller.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckHuoDongRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 校验活动
 */
internal suspend fun CheckHuoDongLambda(): BaseRsp<CheckHuoDongRsp> {
    // Network errors from execute() and a null body both reach the caller as exceptions.
    return withContext(Dispatchers.IO) { AccountApi.accountService.checkHuoDong().execute().body()!! }
}
