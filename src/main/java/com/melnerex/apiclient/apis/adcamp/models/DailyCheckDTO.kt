package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.NoviceUserPriceUnit

/**
 * One day's check-in reward: a DayOrder, a unit enum and a Double amount.
 */
data class DailyCheckDTO(
    val DayOrder: Int,
    val PriceUnit: NoviceUserPriceUnit,
    val RewardPrice: Double
)
