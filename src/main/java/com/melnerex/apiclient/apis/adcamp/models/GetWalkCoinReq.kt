/*
 * Request carrying one Int Position, compared by value.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class GetWalkCoinReq(
    val Position: Int
)
