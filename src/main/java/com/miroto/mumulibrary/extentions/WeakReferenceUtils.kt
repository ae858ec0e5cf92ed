/*
 * Wraps a value in a WeakReference, so holding the reference does not keep the value alive.
 */
package com.miroto.mumulibrary.extentions

import java.lang.ref.WeakReference

fun <T> create(reference: T): WeakReference<T> = WeakReference(reference)
