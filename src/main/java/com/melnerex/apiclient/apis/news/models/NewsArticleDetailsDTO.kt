/*
 * Carries one news article's details as plain data: category, title, covers, publish times,
 * author, read and comment counts and a Comment string.
 */
package com.melnerex.apiclient.apis.news.models

import com.melnerex.apiclient.apis.news.enums.NewsCategoryType

/**
 * Equality here is the generated one over every field, unlike NewsArticleRowDTO.
 */
data class NewsArticleDetailsDTO(
    /*
    *   评论列表
    * */
    val Comment: String?,
    /*
    *   分类枚举
    * */
    val NewsCategory: NewsCategoryType,
    /*
    *   id
    * */
    val Id: Long,
    /*
    *   标题
    * */
    val Title: String?,
    /*
    *   首页封面大图集合
    * */
    val CoverImgs: List<String>,
    /*
    *   发布时间
    * */
    val PublishTime: String?,
    val PublishTimeStr: String?,
    /*
    *   作者
    * */
    val AuthorName: String?,
    /*
    *   作者头像
    * */
    val AuthorHeaderImgUrl: String?,
    /*
    *   阅读数
    * */
    val ReadCount: Long,
    /*
    *   评论数
    * */
    val CommentCount: Long
)
