/*
 * Supplies express ads to the store-driven insert flow: fetch delegates to fetchExpress, which
 * queries the store for TTNativeExpressAd entries with a filter that accepts every entry, and
 * counts the fetches that return ads.
 */
package com.miroto.sdk.feed2

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.miroto.sdk.ad.loader.AdValidator
import com.miroto.sdk.ad.loader.AdStore

open class ExpressAdSource : AdValidator {
    companion object {
        private val instanceLazy = lazy { ExpressAdSource() }
        val instance by instanceLazy
    }

    /**
     * Only fetchExpress changes this, and only when the query returns at least one ad.
     */
    private var hitCount = 0;

    override fun fetch(store: AdStore): List<Any> {
        return fetchExpress(store)
    }

    open fun fetchExpress(store: AdStore): List<Any> {
        val hit = store.query(TTNativeExpressAd::class.java, 1) { _, it -> true }
        if (hit.isNotEmpty()) hitCount++
        return hit
    }
}
