package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.UserGoldCoinFlowAmountListReq
import com.melnerex.apiclient.apis.adcamp.models.UserGoldCoinFlowAmountListRsp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取用户金币流水列表
 */
suspend fun GetUserGoldCoinFlowAmountListSuspend(req: UserGoldCoinFlowAmountListReq): BasePageRsp<UserGoldCoinFlowAmountListRsp> =
    withContext(Dispatchers.IO) { AccountApi.accountService.getUserGoldCoinFlowAmountList(req).execute().body()!! }
