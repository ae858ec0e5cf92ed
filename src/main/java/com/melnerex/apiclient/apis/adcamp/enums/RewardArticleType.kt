/*
 * Two reward content kinds, Article and Video, with no extra fields.
 */
package com.melnerex.apiclient.apis.adcamp.enums

enum class RewardArticleType {
    Article, Video
}
