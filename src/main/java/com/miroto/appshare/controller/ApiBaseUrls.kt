/*
 * Each base URL is read from its system property only on first access, through lazy, so changing
 * the property afterwards has no effect on that value.
 */
package com.miroto.appshare.controller

/**
 * Base URLs for the three services. Each host is a default: the system property of the same name
 * (api.adHubUrl, api.newsUrl, api.collieUrl) points it elsewhere, e.g. at the backend stand-in.
 */
object ApiBaseUrls {

    val adHubUrl: String by lazy { System.getProperty("api.adHubUrl", "http://adhub.api.sample.example") }
    val newsUrl: String by lazy { System.getProperty("api.newsUrl", "http://news.api.sample.example") }
    val collieUrl: String by lazy { System.getProperty("api.collieUrl", "http://collies.api.sample.example") }
}
