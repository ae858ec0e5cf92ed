/*
 * Two required strings, a real name and an account, compared by value.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class SetAliPayAccountInfoReq(
    val AliPayRealName: String,
    val AliPayAccount: String
)
