/*
 * Checks whether the area is enabled by running a blocking account-service call on the IO
 * dispatcher, and returns the parsed response.
 */
package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckAreaEnableRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 校验地区是否可用
 */
internal suspend fun CheckAreaEnableLambda(): BaseRsp<CheckAreaEnableRsp> {
    // A null body, as Retrofit gives for a non-2xx status, makes !! throw NullPointerException.
    return withContext(Dispatchers.IO) { AccountApi.accountService.checkAreaEnable().execute().body()!! }
}
