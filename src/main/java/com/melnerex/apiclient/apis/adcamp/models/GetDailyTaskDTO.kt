package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.NoviceUserPriceUnit
import com.melnerex.apiclient.apis.adcamp.enums.SameDayTaskActivityType

/**
 * One daily task row: a nullable Name, UrlType and PriceUnit enums, a Double RewardPrice and
 * whether it IsCompleted.
 */
data class GetDailyTaskDTO(
    val Name: String?,
    val UrlType: SameDayTaskActivityType,
    val PriceUnit: NoviceUserPriceUnit,
    val RewardPrice: Double,
    val IsCompleted: Boolean
)
