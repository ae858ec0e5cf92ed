/*
 * Returns the same key on every call, for code that takes a key provider.
 */
package com.miroto.mumulibrary.extentions

/**
 * A preference key that never changes, for the key providers of [SharedPreferenceProperty] and [SP].
 */
class ConstantKey(private val key: String) : () -> String {
    override fun invoke(): String = key
}
