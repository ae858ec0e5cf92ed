/*
 * Required real-name and account strings, compared as a data class.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class SetWeChatAccountInfoReq(
    val WeChatRealName: String,
    val WeChatAccount: String
)
