/*
 * insertAll hands the feed data to a new session from the shared waterfall together with this
 * rule. The rule answers for each cursor whether an ad goes there: only at depth zero and on the
 * first slot of each four-item cycle. It also says which cache supplies the ad and which mapper
 * turns it into a feed item.
 */
package com.miroto.sdk.waterfall

import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.miroto.sdk.ad.loader.AdValidator
import com.miroto.sdk.ad.loader.AdItemMapper
import com.miroto.sdk.ad.strategy.InsertCursor
import com.miroto.sdk.ad.strategy.InsertSource
import com.miroto.sdk.feed2.FeedItemMapper

/**
 * Feed流广告插入规则
 */
class NativeAdStrategy : InsertSource {

    companion object {

        /**
         * 组装流
         */
        fun insertAll(data: List<ComplexItem>): List<ComplexItem> {
            return WaterfallHolder.waterfall.newSession()
                .insert(NativeAdStrategy()).insertAll(data)
        }
    }

    /**
     * 当前位置在每4个数据项的循环中的序号
     */
    private fun cycleIndex(info: InsertCursor) = (info.position - 1) % 4

    override fun hasMore(info: InsertCursor) = info.depth == 0 && cycleIndex(info) == 0

    override fun nextKey(info: InsertCursor): AdValidator? = if (cycleIndex(info) == 0) {
        NativeAdCache.instance
    } else {
        null
    }

    override fun nextEntry(info: InsertCursor): AdItemMapper? {
        return FeedItemMapper
    }
}
