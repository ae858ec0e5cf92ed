package com.melnerex.apiclient.apis.adcamp.models

/**
 * 获取今日用户金币流水
 *
 */
data class GetTodayUserGoldCoinFlowAmountList(
    val FlowTypes: List<String>
)
