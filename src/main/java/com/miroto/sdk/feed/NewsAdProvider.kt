/*
 * Queries an AdStore for express ads for one news-list slot. Type 1, 2 or 3 selects the matching
 * list code-id string resource, and any other type falls back to the slot-3 code id. Every query
 * asks for 1 ad of class TTNativeExpressAd.
 */
package com.miroto.sdk.feed

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.miroto.mumulibrary.extentions.getString
import com.miroto.sdk.R
import com.miroto.sdk.ad.loader.AdValidator
import com.miroto.sdk.ad.loader.AdStore

/**
 * 新闻 Feed 广告提供者
 */
class NewsAdProvider(private val type: Int) : AdValidator {

    override fun fetch(store: AdStore): List<Any> {
        return when (type) {
            1 -> store.queryLoader(TTNativeExpressAd::class.java, getString(R.string.csj_news_list_1_codeid), 1)
            2 -> store.queryLoader(TTNativeExpressAd::class.java, getString(R.string.csj_news_list_2_codeid), 1)
            3 -> store.queryLoader(TTNativeExpressAd::class.java, getString(R.string.csj_news_list_3_codeid), 1)
            else -> store.queryLoader(TTNativeExpressAd::class.java, getString(R.string.csj_news_list_3_codeid), 1)
        }
    }

    /**
     * These are lazily created shared providers; type3Provider and type3FallbackProvider are
     * separate instances configured identically with type 3.
     */
    companion object {

        val type3Provider: NewsAdProvider by lazy { NewsAdProvider(3) }

        val type1Provider: NewsAdProvider by lazy { NewsAdProvider(1) }

        val type2Provider: NewsAdProvider by lazy { NewsAdProvider(2) }

        val type3FallbackProvider: NewsAdProvider by lazy{ NewsAdProvider(3) }
    }
}
