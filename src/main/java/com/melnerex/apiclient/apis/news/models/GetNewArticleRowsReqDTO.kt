/*
 * Holds page number and size, a category, a nullable LastRefreshDate, a RefreshTime and a
 * UserSexType.
 */
package com.melnerex.apiclient.apis.news.models

import com.melnerex.apiclient.apis.news.enums.NewsCategoryType
import com.melnerex.apiclient.apis.news.enums.UserSexType

data class GetNewArticleRowsReqDTO(
    val PageNum: Int,
    val PageSize: Int,
    val Category: NewsCategoryType,
    val LastRefreshDate: String?,
    val RefreshTime: Int,
    val UserSexType: UserSexType
)
