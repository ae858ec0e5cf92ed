package com.miroto.appshare.controller

/**
 * Base URLs for the three services.
 */
object ApiBaseUrls {

    val adHubUrl: String by lazy { "http://adhub.api.sample.example" }
    val newsUrl: String by lazy { "http://news.api.sample.example" }
    val collieUrl: String by lazy { "http://collies.api.sample.example" }
}
