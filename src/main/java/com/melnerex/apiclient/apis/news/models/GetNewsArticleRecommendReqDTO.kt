/*
 * Holds a category with page size and page number; data-class equality compares all three.
 */
package com.melnerex.apiclient.apis.news.models

import com.melnerex.apiclient.apis.news.enums.NewsCategoryType

data class GetNewsArticleRecommendReqDTO(
    val Category: NewsCategoryType,
    val PageSize: Int,
    val PageNum: Int
)
