package com.melnerex.apiclient.apis.adcamp.models

/**
 * Flow row: a Double OnPrice with a nullable Reason and AddTime.
 */
data class UserFlowAmountListRsp(
    val OnPrice: Double,
    val Reason: String?,
    val AddTime: String?
)
