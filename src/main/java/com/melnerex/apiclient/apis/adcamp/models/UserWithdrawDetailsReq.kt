package com.melnerex.apiclient.apis.adcamp.models

/**
 * Request with one required Long WithdrawId, compared by value.
 */
data class UserWithdrawDetailsReq(
    val WithdrawId: Long
)
