/*
 * Inserts express feed ads at positions 1, 4, 7 and so on, treating the feed as rows of three that
 * start at position 1. loadFeed passes a new FirstColumnRule to a new session of
 * NewsAdStoreHolder.store and inserts into data through it. The rule picks a NativeExpressAdSource
 * by row, and every insert uses a fresh ExpressAdItemsProvider.
 */
package com.miroto.sdk.feed

import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.miroto.sdk.ad.loader.AdValidator
import com.miroto.sdk.ad.loader.AdItemMapper
import com.miroto.sdk.ad.strategy.InsertCursor
import com.miroto.sdk.ad.strategy.InsertSource

class FirstColumnRule : InsertSource {

    companion object {
        fun loadFeed(data: List<ComplexItem>): List<ComplexItem> {
            return NewsAdStoreHolder.store.newSession().insert(FirstColumnRule()).insertAll(data)
        }
    }

    // 从位置 1 开始，每 3 个为一行
    private fun InsertCursor.columnOf() = (position - 1) % 3
    private fun InsertCursor.rowOf() = (position - 1) / 3

    override fun hasMore(info: InsertCursor): Boolean {
        // Inserts only at cursor depth 0. Kotlin % keeps the sign, so position 0 gives column -1
        // and is skipped, while position 4 gives column 0.
        return info.depth == 0 && info.columnOf() == 0
    }

    override fun nextKey(info: InsertCursor): AdValidator? {
        return if (info.columnOf() == 0) {
            // Rows 0-2 (positions 1-7) use source one, rows 3-5 (positions 10-16) use source two,
            // and later rows use source three; for example, position 19 is row 6.
            when (info.rowOf()) {
                0, 1, 2 -> {
                    NativeExpressAdSource.getOneSource()
                }
                3, 4, 5 -> {
                    NativeExpressAdSource.getTwoSource()
                }
                else -> {
                    NativeExpressAdSource.getThreeSource()
                }
            }
        } else null
    }


    override fun nextEntry(info: InsertCursor): AdItemMapper {
        return ExpressAdItemsProvider()
    }
}
