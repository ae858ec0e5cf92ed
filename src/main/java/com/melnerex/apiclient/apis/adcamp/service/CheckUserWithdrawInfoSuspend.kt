package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckUserWithdrawInfoRsp

/**
 * 检查用户提现信息
 */
suspend fun CheckUserWithdrawInfoSuspend(): BaseRsp<CheckUserWithdrawInfoRsp> =
    AccountApi.accountService.checkUserWithdrawInfo().execute().body()!!
