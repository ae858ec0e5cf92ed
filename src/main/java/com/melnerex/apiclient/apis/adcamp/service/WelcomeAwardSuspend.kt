package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 新人奖励
 */
suspend fun WelcomeAwardSuspend(): BaseRsp<Any> =
    withContext(Dispatchers.IO) { AccountApi.accountService.welcomeAward().execute().body()!! }
