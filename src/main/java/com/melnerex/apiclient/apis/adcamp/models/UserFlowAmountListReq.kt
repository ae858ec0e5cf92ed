package com.melnerex.apiclient.apis.adcamp.models

/**
 * Paged request with required Int PageSize and PageNum.
 */
data class UserFlowAmountListReq(
    val PageSize: Int,
    val PageNum: Int
)
