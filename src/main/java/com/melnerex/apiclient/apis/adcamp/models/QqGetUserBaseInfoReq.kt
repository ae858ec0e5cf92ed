/*
 * Four required strings, OpenId, Token, Avatar and NickName, none of them nullable.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class QqGetUserBaseInfoReq(
    val OpenId: String,
    val Token: String,
    val Avatar: String,
    val NickName: String
)
