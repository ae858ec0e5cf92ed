package com.melnerex.apiclient.apis.adcamp.models

/**
 * Page request pairing required Int PageSize and PageNum.
 */
data class WithdrawListReq(
    val PageSize: Int,
    val PageNum: Int
)
