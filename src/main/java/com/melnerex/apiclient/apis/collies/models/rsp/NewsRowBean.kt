package com.melnerex.apiclient.apis.collies.models.rsp

/**
 * 新闻
 */
data class NewsRowBean (
    val Data: String = ""
)
