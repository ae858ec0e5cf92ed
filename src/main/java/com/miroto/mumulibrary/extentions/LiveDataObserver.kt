package com.miroto.mumulibrary.extentions

import androidx.lifecycle.Observer

/**
 * Forwards each LiveData value, null included, to the callback lambda.
 */
private class LiveDataObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        callback(t)
    }
}
