/*
 * Binds one AdManager so every ListInserter it builds shares it; instances come only from create.
 */
package com.miroto.sdk.ad.strategy

import com.miroto.sdk.ad.loader.AdManager

class ListInserterFactory private constructor(private val manager: AdManager) {
    fun insert(inserter: InsertSource) = ListInserter(manager, inserter)

    companion object Factory {
        fun create(manager: AdManager) = ListInserterFactory(manager)
    }
}
