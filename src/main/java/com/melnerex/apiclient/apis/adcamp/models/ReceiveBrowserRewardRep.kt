/*
 * Names a read article by type, ID and nullable class, together with the reading interval, to
 * claim a browsing reward.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.RewardArticleType

data class ReceiveBrowserRewardRep(
    /**
     * 文章类型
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
    /**
     * 阅读间隔
     */
    val Duration: Int,
)
