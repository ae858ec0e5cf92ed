/*
 * Request value holding one string Id, which the type allows to be null.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class DoubleChineseOnlineRewardReq(
    val Id: String?
)
