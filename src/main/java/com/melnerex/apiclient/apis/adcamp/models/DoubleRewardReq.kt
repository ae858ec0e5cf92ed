/*
 * Immutable request value that pairs a RewardArticleType with an integer Amount.
 */
package com.melnerex.apiclient.apis.adcamp.models

import com.melnerex.apiclient.apis.adcamp.enums.RewardArticleType

data class DoubleRewardReq(
    val ArticleType: RewardArticleType,
    val Amount: Int
)
