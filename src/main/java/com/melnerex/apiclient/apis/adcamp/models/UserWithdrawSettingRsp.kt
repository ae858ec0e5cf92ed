package com.melnerex.apiclient.apis.adcamp.models

/**
 * Four nullable strings: a real name and an account for each channel.
 */
data class UserWithdrawSettingRsp(
    val AliPayRealName: String?,
    val AliPayAccount: String?,
    val WeChatRealName: String?,
    val WeChatAccount: String?
)
