package com.melnerex.apiclient.apis.news.models

import com.melnerex.apiclient.apis.news.enums.UserSexType

/*
*   请求新闻分类
* */
data class NewsArticleCategoryReq(
    /*
    *   用户性别
    * */
    val UserSexType: UserSexType
)
