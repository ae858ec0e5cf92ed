/*
 * Two non-null Ints, Score and NextScore, compared by value.
 */
package com.melnerex.apiclient.apis.adcamp.models

data class ReportScoreRsp(
    val Score: Int,
    val NextScore: Int
)
