/*
 * Wraps a plain Kotlin callback as a LiveData Observer, forwarding every value.
 */
package com.miroto.mumulibrary.extentions

import androidx.lifecycle.Observer

/**
 * 将收到的 [T] 对象转发到 [callback]
 */
class ObserverAdapter<T : Any>(private val callback: (T) -> Unit) : Observer<T> {
    /**
     * Each value goes to callback unchanged and on the observer's calling thread.
     */
    override fun onChanged(t: T) {
        callback(t)
    }
}
