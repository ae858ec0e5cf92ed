/*
 * Holds the loading state of one ad slot: an init flag, request and retry counters, a success
 * count, the last retry time and preload flags. Each field is volatile so writes are visible to
 * other threads, and toString dumps them all for logging.
 */
package com.miroto.sdk.ad.loader

class AdInfo(val id: String) {
    @Volatile
    var hasInit = false //初始化标记

    @Volatile
    var requestCount = 0 //请求数量

    @Volatile
    var currentRetryCount = 0 //当前重试次数

    @Volatile
    var totalSuccessCount = 0 //获取成功数量

    @Volatile
    var lastRetryTime: Long = 0 //最后一次重新加载时间

    @Volatile
    var isRequest = false //是否广告请求中

    @Volatile
    var isPreload = false //是否预加载

    @Volatile
    var hasPreloaded = false //是否有加载成功

    override fun toString(): String {
        return "LoaderInfo(id='$id', hasInit=$hasInit, requestCount=$requestCount, currentRetryCount=$currentRetryCount, totalSuccessCount=$totalSuccessCount, lastRetryTime=$lastRetryTime, isRequest=$isRequest, isPreload=$isPreload, hasPreloaded=$hasPreloaded)"
    }


}
