/*
 * Builds a new list by copying the input and asking the InsertSource for extra items before the
 * first element and after each element. One cursor is reused for every position, and each key is
 * queried through the AdManager.
 */
package com.miroto.sdk.ad.strategy

import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.miroto.sdk.ad.loader.AdManager

class ListInserter(
    private val manager: AdManager,
    private val inserter: InsertSource
) {
    /**
     * 对位于[index]的元素[item]执行插入操作，插入的数据追加到[result]中
     */
    private fun insert(index: Int, item: ComplexItem?, cursor: InsertCursor, result: MutableList<ComplexItem>) {
        cursor.also {
            it.item = item
            it.position = index
            it.depth = 0
        }

        // Runs at most maxDepth + 1 times per position (11 while maxDepth is 10); depth rises even
        // when nothing is added, so the loop always ends.
        while (inserter.hasMore(cursor) && cursor.depth <= InsertSource.maxDepth) {
            val key = inserter.nextKey(cursor)
            val mapper = inserter.nextEntry(cursor)
            // A null key or mapper skips this round without stopping the loop.
            val list = if (key == null || mapper == null) null else manager.query(key).loadTransformed(mapper)
            list?.let { result.addAll(it) }
            cursor.depth++
        }
    }

    /**
     * 遍历[list]，在开头及每个元素之后执行插入，返回插入后的新列表
     */
    fun insertAll(list: List<ComplexItem>): List<ComplexItem> {
        val cursor = InsertCursor(list)
        val result = arrayListOf<ComplexItem>()
        // Position -1 with a null item marks the slot before the first element, so a two-item list
        // gets slots -1, 0 and 1.
        insert(-1, null, cursor, result)
        list.forEachIndexed { index, item ->
            result.add(item)
            insert(index, item, cursor, result)
        }
        return result
    }
}
