package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.NoviceUserPriceUnit
import com.melnerex.apiclient.apis.adcamp.enums.SameDayTaskActivityType

/**
 * A task row: nullable Name, Url and RewardExplain, plus the UrlType and PriceUnit enums and a
 * Double RewardPrice.
 */
data class NewGuyTaskDTO(
    val Name: String?,
    val Url: String?,
    val UrlType: SameDayTaskActivityType,
    val RewardExplain: String?,
    val PriceUnit: NoviceUserPriceUnit,
    val RewardPrice: Double
)
