/*
 * Forwards each LiveData change, as an untyped nullable value, to a Kotlin callback.
 */
package com.miroto.mumulibrary.extentions

import androidx.lifecycle.Observer

private class FunctionObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        callback(t)
    }
}
