/*
 * Page request: Int PageSize and PageNum, both required.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class ScratchTicketItemReq(
    val PageSize: Int,
    val PageNum: Int
)
