/*
 * Paged request holding required Int PageSize and PageNum values.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class ScratchTicketRewardLogReq(
    val PageSize: Int,
    val PageNum: Int
)
