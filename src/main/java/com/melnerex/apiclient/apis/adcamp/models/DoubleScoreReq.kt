/*
 * Request with one non-null Int Score, compared by value.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class DoubleScoreReq(
    val Score: Int
)
