/*
 * Inserts express ads at positions 2, 5, 8 and so on, in rows of three counted from position 2,
 * and also answers position -1 with a provider of its own. loadFeed passes a new SecondColumnRule
 * to a new session of NewsAdStoreHolder.store and inserts into data through it.
 */
package com.miroto.sdk.feed

import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.miroto.sdk.ad.loader.AdValidator
import com.miroto.sdk.ad.loader.AdItemMapper
import com.miroto.sdk.ad.strategy.InsertCursor
import com.miroto.sdk.ad.strategy.InsertSource

class SecondColumnRule : InsertSource {
    companion object {
        fun loadFeed(data: List<ComplexItem>): List<ComplexItem> {
            return NewsAdStoreHolder.store.newSession().insert(SecondColumnRule()).insertAll(data)
        }
    }

    // 从位置 2 开始，每 3 个为一行
    private fun InsertCursor.columnOf() = (position - 2) % 3

    private fun InsertCursor.rowOf() = (position - 2) / 3

    override fun hasMore(info: InsertCursor): Boolean {
        // Inserts only at depth 0. Position -1 passes both tests, since (-1 - 2) % 3 is 0.
        return info.depth == 0 &&
                (info.columnOf() == 0 || info.position == -1)
    }

    override fun nextKey(info: InsertCursor): AdValidator? {
        return when {
            // This is checked before the column and row tests so -1 gets type2Provider; otherwise
            // row (-3) / 3 = -1 would fall to the fallback branch.
            info.position == -1 -> {
                NewsAdProvider.type2Provider
            }
            info.columnOf() != 0 -> {
                null
            }
            else -> {
                // Position 2 is row 0 and gets type3Provider, 11 is row 3 and gets type1Provider,
                // and 20 is row 6 and gets type3FallbackProvider. Position 3 has column 1 and got
                // null above.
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
            }
        }
    }

    override fun nextEntry(info: InsertCursor): AdItemMapper {
        return ExpressAdItemsProvider()
    }
}
