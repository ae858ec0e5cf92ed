/*
 * Reports an integer score and a nullable sign string for one incentive video type.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.IncentiveVideoType

data class ReportScoreReq(
    val IncentiveVideoType: IncentiveVideoType,
    val Sign: String?,
    val Score: Int,
)
