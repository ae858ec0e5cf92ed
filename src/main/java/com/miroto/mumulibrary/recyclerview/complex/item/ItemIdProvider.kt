package com.miroto.mumulibrary.recyclerview.complex.item

interface ItemIdProvider {
    /**
     * 提供 Item 的 ID（默认使用数据的 hashCode，数据为空时为 0）
     */
     fun getItemId(data: Any?): Long {
        // Null data gives id 0, and data with equal hashCodes get the same id.
        return data?.hashCode()?.toLong() ?: 0L
    }
}
