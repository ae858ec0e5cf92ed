package com.melnerex.apiclient.apis.news.enums

/**
 * Two category constants, Youlike and NovelEarn, with no fields.
 */
enum class NewsCategoryType {
    Youlike, NovelEarn
}
