/*
 * Turns the ads fetched for one slot into list items based on how many there are and their type.
 * One TTFeedAd becomes a FeedAdItem and one TTNativeExpressAd becomes an ExpressAdItem. Exactly
 * three ads become a single FeedAdItem2 that wraps the whole list.
 */
package com.miroto.sdk.feed2

import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.miroto.mumulibrary.recyclerview.complex.item.ItemWrapper
import com.miroto.sdk.ad.loader.AdItemMapper

object FeedItemMapper : AdItemMapper {
    override fun toItems(data: List<Any>): List<ComplexItem> {
        if (data.isEmpty()) return emptyList()
        if (data.size == 1) {
            val first = data[0]
            if (first is TTFeedAd) {
                return arrayListOf(ItemWrapper.wrap(first, FeedAdItem()))
            } else if (first is TTNativeExpressAd) {
                return arrayListOf(ItemWrapper.wrap(first, ExpressAdItem()))
            }
        } else if (data.size == 3 ) {
            return arrayListOf(ItemWrapper.wrap(data, FeedAdItem2()))
        }
        // A size of 2 or more than 3, or a single ad of any other type, produces no item.
        return emptyList()
    }
}
