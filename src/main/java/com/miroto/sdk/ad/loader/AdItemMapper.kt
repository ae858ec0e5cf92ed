package com.miroto.sdk.ad.loader

import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem

/**
 * 广告项映射器
 *
 * 将广告数据对象转换为可显示的 ComplexItem
 */
interface AdItemMapper {

    /**
     * 将广告数据列表转换为 ComplexItem 列表
     *
     * @param list 广告数据列表
     * @return 可显示的 ComplexItem 列表
     */
    fun toItems(list: List<Any>): List<ComplexItem>

    /**
     * Empty so extension members can hang off AdItemMapper.Companion.
     */
    companion object
}
