/*
 * A typed LiveData Observer that passes each changed value to its callback.
 */
package com.miroto.mumulibrary.extentions

import androidx.lifecycle.Observer

internal class LiveDataObserver<T>(private val callback: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        callback(t)
    }
}
