/*
 * Pulls native express ads from an ad store, passing a count of one and a filter that accepts
 * every candidate; loadAds is open, and fetch always delegates to it.
 */
package com.miroto.sdk.waterfall

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.miroto.sdk.ad.loader.AdValidator
import com.miroto.sdk.ad.loader.AdStore

// 流量广告数量
private const val FILL_COUNT = 1

/**
 * 广告缓存策略
 */
open class NativeAdCache : AdValidator {

    private var adCount = 0

    companion object {
        val instance: NativeAdCache by lazy { NativeAdCache() }
    }

    override fun fetch(store: AdStore): List<Any> {
        return loadAds(store)
    }

    open fun loadAds(store: AdStore): List<Any> {
        val fill = store.query(
            TTNativeExpressAd::class.java, FILL_COUNT
        ) { _, _ -> true }
        //广告数量统计
        if (fill.isNotEmpty()) {
            // Counts the calls that returned ads, not the number of ads returned.
            adCount++
        }
        return fill
    }
}
