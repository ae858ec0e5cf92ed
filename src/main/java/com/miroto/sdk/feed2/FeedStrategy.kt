/*
 * Plans ad inserts into a list. query opens a new session on the shared store and inserts into the
 * given items using this strategy. The strategy offers a slot every four positions at depth 0,
 * fills it from ExpressAdSource and maps the result with FeedItemMapper.
 */
package com.miroto.sdk.feed2

import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.miroto.sdk.ad.loader.AdValidator
import com.miroto.sdk.ad.loader.AdItemMapper
import com.miroto.sdk.ad.strategy.InsertCursor
import com.miroto.sdk.ad.strategy.InsertSource

class FeedStrategy : InsertSource {
    companion object{
        fun query(data: List<ComplexItem>): List<ComplexItem> {
            return AdStoreHolder.store.newSession().insert(FeedStrategy()).insertAll(data)
        }
    }
    override fun hasMore(info: InsertCursor): Boolean {
        // Positions 1, 5 and 9 give slot 0 and qualify. Position 0 gives -1 under Kotlin's
        // remainder, so it does not qualify.
        return info.depth == 0 && slotIndex(info) == 0
    }

    // Offset of the position within a repeating group of four slots
    private fun slotIndex(info: InsertCursor): Int {
        return (info.position - 1) % 4
    }

    override fun nextKey(info: InsertCursor): AdValidator? {
        return when (slotIndex(info)) {
            0 -> ExpressAdSource.instance
            else -> null
        }
    }

    override fun nextEntry(info: InsertCursor): AdItemMapper? {
        return FeedItemMapper
    }
}
