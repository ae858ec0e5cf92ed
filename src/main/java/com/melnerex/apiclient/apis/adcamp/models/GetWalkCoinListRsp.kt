package com.melnerex.apiclient.apis.adcamp.models

/**
 * 获取用户今日从[0-23]点可以领取的趣步金币
 *
 */
data class GetWalkCoinListRsp(
    /**
     * 当前可以领取的金币的含下标的数组，
     */
    val CurrentCoinList: List<Int>
)
