/*
 * Supplies, for the cursor's current position, whether another insertion follows and the key and
 * mapper for each one.
 */
package com.miroto.sdk.ad.strategy

import com.miroto.sdk.ad.loader.AdItemMapper
import com.miroto.sdk.ad.loader.AdValidator

interface InsertSource {
    fun hasMore(info: InsertCursor): Boolean
    fun nextKey(info: InsertCursor): AdValidator?
    fun nextEntry(info: InsertCursor): AdItemMapper?

    companion object InsertLimits {
        // Caps each position's insertion loop; the private setter lets only this companion change
        // it.
        var maxDepth = 10; private set
    }
}
