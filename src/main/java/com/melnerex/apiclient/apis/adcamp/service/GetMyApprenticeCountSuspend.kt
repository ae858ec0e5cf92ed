package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetMyApprenticeCountRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取我的徒弟数量
 */
suspend fun GetMyApprenticeCountSuspend(): BaseRsp<GetMyApprenticeCountRsp> =
    withContext(Dispatchers.IO) { AccountApi.accountService.getMyApprenticeCount().execute().body()!! }
