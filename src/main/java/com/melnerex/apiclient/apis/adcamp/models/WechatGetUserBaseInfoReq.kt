package com.melnerex.apiclient.apis.adcamp.models

/**
 * Four required strings: AccessToken, OpenId, Avatar and NickName.
 */
data class WechatGetUserBaseInfoReq(
    val AccessToken: String,
    val OpenId: String,
    val Avatar: String,
    val NickName: String
)
