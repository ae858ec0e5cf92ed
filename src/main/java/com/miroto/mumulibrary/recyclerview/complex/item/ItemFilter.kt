package com.miroto.mumulibrary.recyclerview.complex.item

interface ItemFilter {
    /**
     * 判断是否保留当前 item（本项）
     * @param item 当前 item
     * @return true 表示保留（默认），false 表示过滤
     */
    fun filter(item: ComplexItem, source: List<ComplexItem>): Boolean {
        // By default every item is kept; override to drop items, optionally using source.
        return true
    }
}
