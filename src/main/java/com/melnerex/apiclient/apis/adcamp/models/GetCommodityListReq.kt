/*
 * Paged commodity list request: page number, page size and the category to list.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.CommodityCategoryType

data class GetCommodityListReq(
        val PageNum : Int,
        val PageSize : Int,
        val Category :CommodityCategoryType
)
