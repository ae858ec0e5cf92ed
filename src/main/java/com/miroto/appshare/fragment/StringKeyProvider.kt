/*
 * Supplies a fixed string key whenever invoked as a function.
 */
package com.miroto.appshare.fragment

internal class StringKeyProvider(private val key: String) : () -> String {
    override fun invoke(): String = key
}
