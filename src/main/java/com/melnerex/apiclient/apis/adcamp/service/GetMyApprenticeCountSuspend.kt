package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BaseRsp
import com.melnerex.apiclient.apis.adcamp.models.GetMyApprenticeCountRsp

/**
 * 获取我的徒弟数量
 */
suspend fun GetMyApprenticeCountSuspend(): BaseRsp<GetMyApprenticeCountRsp> =
    AccountApi.accountService.getMyApprenticeCount().execute().body()!!
