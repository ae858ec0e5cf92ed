package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.CheckUserWithdrawInfoRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 检查用户提现信息
 */
suspend fun CheckUserWithdrawInfoSuspend(): BaseRsp<CheckUserWithdrawInfoRsp> =
    withContext(Dispatchers.IO) { AccountApi.accountService.checkUserWithdrawInfo().execute().body()!! }
