/*
 * Holds the mutable per-position state that ListInserter updates and hands to an InsertSource
 * while inserting items.
 */
package com.miroto.sdk.ad.strategy

import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem

class InsertCursor(
    private val source: List<ComplexItem>
) {
    // 当前正在处理的位置索引
    @Volatile
    var position = -1

    @Volatile
    var item: ComplexItem? = null

    // 处理深度
    @Volatile
    var depth = 0
}
