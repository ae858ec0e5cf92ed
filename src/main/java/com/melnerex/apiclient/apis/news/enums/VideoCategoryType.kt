package com.melnerex.apiclient.apis.news.enums

/**
 * Declares no constants, so no value of it exists.
 */
enum class VideoCategoryType
