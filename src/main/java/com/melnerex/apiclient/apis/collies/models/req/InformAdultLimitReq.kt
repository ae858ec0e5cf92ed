package com.melnerex.apiclient.apis.collies.models.req

/**
 * Request with one required Long Id, compared by value.
 */
data class InformAdultLimitReq(
    val Id: Long
)
