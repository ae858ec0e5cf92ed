package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp

/**
 * 新人奖励
 */
suspend fun WelcomeAwardSuspend(): BaseRsp<Any> =
    AccountApi.accountService.welcomeAward().execute().body()!!
