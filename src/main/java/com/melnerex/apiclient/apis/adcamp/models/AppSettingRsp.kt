/*
 * Setting answer: four nullable strings and a non-null Int GoldToRmb.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class AppSettingRsp(
    val WeChatAppId: String?,
    val WeChatAppSecret: String?,
    val QqAppId: String?,
    val QqAppSecret: String?,
    val GoldToRmb: Int
)
