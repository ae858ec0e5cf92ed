/*
 * Request with a required Int Id, Int Type and String Code.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class OpenScratchTicketReq(
    val Id: Int,
    val Type: Int,
    val Code: String
)
