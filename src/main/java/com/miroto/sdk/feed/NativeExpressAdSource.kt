/*
 * Fetches one TTNativeExpressAd from an AdStore under a code id chosen by the instance's type, and
 * keeps one shared instance per type for the feed rules. Types 1 and 2 each have their own list
 * code id, while type 3 and any other value share the third one. The code id comes from a string
 * resource, so it is read each time fetch runs.
 */
package com.miroto.sdk.feed

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.miroto.mumulibrary.extentions.getString
import com.miroto.sdk.R
import com.miroto.sdk.ad.loader.AdValidator
import com.miroto.sdk.ad.loader.AdStore

/**
 *  专用于信息流的模板（穿山甲SDK）广告加载的地方
 *  穿山甲的广告位id都是根据样式来进行对应的加载的，所以可以直接处理为单例
 */
class NativeExpressAdSource(private val type: Int) :
    AdValidator {

    override fun fetch(store: AdStore): List<Any> {
        // Each branch asks queryLoader for a count of 1 under its code id; the list returned is
        // exactly what queryLoader gives back.
        return when (type) {
            1 -> {
                store.queryLoader<TTNativeExpressAd>(
                    classType = TTNativeExpressAd::class.java,
                    key = getString(R.string.csj_news_detail_list_1_codeid),
                    count = 1
                )
            }
            2 -> {
                store.queryLoader<TTNativeExpressAd>(
                    classType = TTNativeExpressAd::class.java,
                    key = getString(R.string.csj_news_detail_list_2_codeid),
                    count = 1
                )
            }
            3 -> {
                store.queryLoader<TTNativeExpressAd>(
                    classType = TTNativeExpressAd::class.java,
                    key = getString(R.string.csj_news_detail_list_3_codeid),
                    count = 1
                )
            }
            else -> {
                // Any type outside 1-3 falls back to the third code id, the same as type 3.
                store.queryLoader<TTNativeExpressAd>(
                    classType = TTNativeExpressAd::class.java,
                    key = getString(R.string.csj_news_detail_list_3_codeid),
                    count = 1
                )
            }
        }
    }

    /**
     * Each getter returns the same lazily built instance on every call, and Kotlin's default lazy
     * is synchronized, so concurrent first calls build only one. The getters can sit above the
     * properties they read because they read them only when called.
     */
    companion object {
        fun getThreeSource() = threeSource.value
        private val threeSource = lazy {
            NativeExpressAdSource(3)
        }

        fun getOneSource() = oneSource.value
        private val oneSource = lazy {
            NativeExpressAdSource(1)
        }

        fun getTwoSource() = twoSource.value
        private val twoSource = lazy {
            NativeExpressAdSource(2)
        }

        private val threeSourceAlt = lazy {
            NativeExpressAdSource(3)
        }
    }
}
