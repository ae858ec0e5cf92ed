/*
 * Paged log request with non-null Int PageSize and PageNum.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class LuckyWheel2LogReq(
    val PageSize: Int,
    val PageNum: Int
)
