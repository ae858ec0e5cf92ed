/*
 * Request whose only field is a SearchWordOptimizePrizeType value named PrizeType.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.SearchWordOptimizePrizeType

data class GetSearchWordOptimizePrizeReq(
    val PrizeType: SearchWordOptimizePrizeType
)
