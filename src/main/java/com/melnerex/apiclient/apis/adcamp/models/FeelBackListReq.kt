/*
 * Page request: non-null Int PageSize and PageNum, both required.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class FeelBackListReq(
    val PageSize: Int,
    val PageNum: Int
)
