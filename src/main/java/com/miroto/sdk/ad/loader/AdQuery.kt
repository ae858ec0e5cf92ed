/*
 * Turns the ads a validator picks from the store into list items, removes those ads through the
 * manager once any item results, and then reloads in the background. It returns an empty list when
 * ads are disabled.
 */
package com.miroto.sdk.ad.loader

import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 从仓库取出广告并转换为列表项，随后在后台继续加载广告
 */
class AdQuery(private val manager: AdManager, private val store: AdStore, private val validator: AdValidator) {

    fun loadTransformed(transformer: AdItemMapper): List<ComplexItem> {
        if (!AdManager.isEnabled()) return emptyList()
        val adData = validator.fetch(store)
        return transformer.toItems(adData).also {
            if (it.isNotEmpty()) {
                manager.removeAds(adData)
            }
        }.apply {
            // The reload starts even when no items were produced.
            GlobalScope.launch(AdManager.dispatcher) { manager.loadAll() }
        }
    }

}
