package com.melnerex.apiclient.apis.adcamp.models

/**
 * An Int UserGoldCoinBalance and a Double UserBalance, both non-null.
 */
data class UserAccountInfoRsp(
    val UserGoldCoinBalance: Int,
    val UserBalance: Double
)
