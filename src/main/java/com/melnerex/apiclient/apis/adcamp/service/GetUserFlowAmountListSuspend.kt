package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.UserFlowAmountListReq
import com.melnerex.apiclient.apis.adcamp.models.UserFlowAmountListRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取用户流水列表
 */
suspend fun GetUserFlowAmountListSuspend(req: UserFlowAmountListReq): BasePageRsp<UserFlowAmountListRsp> =
    withContext(Dispatchers.IO) { AccountApi.accountService.getUserFlowAmountList(req).execute().body()!! }
