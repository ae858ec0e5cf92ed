/*
 * Inserts express ads at positions 1, 4, 7 and so on, using FirstColumnRule's rows-of-three layout
 * from position 1 but drawing from NewsAdProvider. loadFeed passes a new ThirdColumnRule to a new
 * session of NewsAdStoreHolder.store and inserts into data through it.
 */
package com.miroto.sdk.feed

import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.miroto.sdk.ad.loader.AdValidator
import com.miroto.sdk.ad.loader.AdItemMapper
import com.miroto.sdk.ad.strategy.InsertCursor
import com.miroto.sdk.ad.strategy.InsertSource

class ThirdColumnRule : InsertSource {

    companion object {
        fun loadFeed(data: List<ComplexItem>): List<ComplexItem> {
            return NewsAdStoreHolder.store.newSession().insert(ThirdColumnRule()).insertAll(data)
        }
    }

    // 从位置 1 开始，每 3 个为一行
    private fun InsertCursor.columnOf() = (position - 1) % 3
    private fun InsertCursor.rowOf() = (position - 1) / 3

    override fun hasMore(info: InsertCursor): Boolean {
        // Inserts only at depth 0. Position 0 gives column -1 in Kotlin and is skipped.
        return info.depth == 0 && info.columnOf() == 0
    }

    override fun nextKey(info: InsertCursor): AdValidator? {
        return if (info.columnOf() == 0) {
            // Positions 1-7 get type3Provider, positions 10-16 get type1Provider, and position 19
            // onward gets type3FallbackProvider.
            when (info.rowOf()) {
                0, 1, 2 -> {
                    NewsAdProvider.type3Provider
                }
                3, 4, 5 -> {
                    NewsAdProvider.type1Provider
                }
                else -> {
                    NewsAdProvider.type3FallbackProvider
                }
            }
        } else null
    }

    override fun nextEntry(info: InsertCursor): AdItemMapper {
        return ExpressAdItemsProvider()
    }
}
