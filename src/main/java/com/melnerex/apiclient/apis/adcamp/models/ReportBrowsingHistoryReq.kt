/*
 * Identifies viewed content by type, ID and nullable class, like the reward payload but without a
 * duration.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.RewardArticleType

data class ReportBrowsingHistoryReq(
    /**
     * 内容类型
     */
    val ArticleType: RewardArticleType,
    /**
     * 文章ID
     */
    val ArticleId: Long,
    /**
     * 文章分类
     */
    val ArticleClass: String?,
)
