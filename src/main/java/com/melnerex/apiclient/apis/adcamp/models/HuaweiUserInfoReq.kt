package com.melnerex.apiclient.apis.adcamp.models

/**
 * 登陆
 */
data class HuaweiUserInfoReq(
    val IdToken: String?,
    val OpenId: String?,
    val DisplayName: String?,
    val AvatarUri: String?,
    // 0 女 1，男
    val Gender: Int
)
