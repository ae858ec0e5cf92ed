/*
 * Holds a constant tag string and returns it from getTag on every call.
 */
package com.miroto.mumulibrary.recyclerview.complex.item

import androidx.collection.ArrayMap

object RepositoryTag {
        private const val TAG = "BaseItemRepository"

        private val cache = ArrayMap<String, Any>()

        fun getTag(): String {
                return TAG
        }
}
