/*
 * granted needs one true result and isAllGranted needs all; an empty map gives granted false and
 * isAllGranted true.
 */
package com.miroto.mumulibrary.permission

/**
 * The outcome of a request: [granted] when any permission was given.
 */
class Permission(private val results: Map<String, Boolean>) {
    val granted: Boolean get() = results.values.any { it }

    fun isAllGranted(): Boolean = results.values.all { it }
}
