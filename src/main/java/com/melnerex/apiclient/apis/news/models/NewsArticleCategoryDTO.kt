package com.melnerex.apiclient.apis.news.models

import com.melnerex.apiclient.apis.news.enums.NewsCategoryType

/*
*   新闻分类
* */
data class NewsArticleCategoryDTO(
    val Key: NewsCategoryType,
    val Display:String?,
    val IsShow:Boolean

)
