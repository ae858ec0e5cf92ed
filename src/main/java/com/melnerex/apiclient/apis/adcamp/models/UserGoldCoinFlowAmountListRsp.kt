package com.melnerex.apiclient.apis.adcamp.models

/**
 * Like UserFlowAmountListRsp, except that OnPrice is an Int instead of a Double.
 */
data class UserGoldCoinFlowAmountListRsp(
    val OnPrice: Int,
    val Reason: String?,
    val AddTime: String?
)
