/*
 * Turns prepared ad data into feed items: exactly one object becomes a single ItemWrapper bound to
 * a new ExpressAdItemDelegate, while zero or several objects yield an empty list.
 */
package com.miroto.sdk.feed

import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.miroto.mumulibrary.recyclerview.complex.item.ItemWrapper
import com.miroto.sdk.ad.loader.AdItemMapper

/**
 * 模板广告 Feed 条目提供者
 */
class ExpressAdItemsProvider : AdItemMapper {
    override fun toItems(preparedData: List<Any>): List<ComplexItem> {
        if (preparedData.size == 1) {
            return arrayListOf(ItemWrapper.wrap(preparedData[0], ExpressAdItemDelegate()))
        }else{
            return emptyList()
        }
    }
}
