/*
 * Request holding a single Int Id, with value equality.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class ForeknowScratchTicketResultReq(
    val Id: Int
)
