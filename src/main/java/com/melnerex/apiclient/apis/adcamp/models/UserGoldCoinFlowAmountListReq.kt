package com.melnerex.apiclient.apis.adcamp.models

/**
 * The same paging pair, PageSize and PageNum, both non-null Ints.
 */
data class UserGoldCoinFlowAmountListReq(
    val PageSize: Int,
    val PageNum: Int
)
