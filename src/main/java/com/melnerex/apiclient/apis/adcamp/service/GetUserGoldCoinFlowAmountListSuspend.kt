package com.melnerex.apiclient.apis.adcamp.service

import com.melnerex.apiclient.apis.adcamp.models.BasePageRsp
import com.melnerex.apiclient.apis.adcamp.models.UserGoldCoinFlowAmountListReq
import com.melnerex.apiclient.apis.adcamp.models.UserGoldCoinFlowAmountListRsp

/**
 * 获取用户金币流水列表
 */
suspend fun GetUserGoldCoinFlowAmountListSuspend(req: UserGoldCoinFlowAmountListReq): BasePageRsp<UserGoldCoinFlowAmountListRsp> =
    AccountApi.accountService.getUserGoldCoinFlowAmountList(req).execute().body()!!
