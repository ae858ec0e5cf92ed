/*
 * Runs work on the Android main thread. It runs the work right away when the caller is already on
 * that thread, and otherwise posts it to a Handler that is built on first use.
 */
package com.miroto.mumulibrary.extentions

import android.os.Handler
import android.os.Looper

/**
 * 回调的handle for main
 * */
private val mainHandlerLazy = lazy { Handler(Looper.getMainLooper()) }

fun mainHandler(): Handler {
    return mainHandlerLazy.value
}

fun isMainThread(): Boolean {
    return Looper.myLooper() == Looper.getMainLooper()
}

/**
 * The passed runnable is returned in both cases; when posted, it has not run yet on return.
 */
fun runOnMainThread(runnable: Runnable): Runnable {
    return if (isMainThread()) {
        runnable.run()
        runnable
    } else {
        mainHandler().post(runnable)
        runnable
    }
}

fun runBlockOnMainThread(runnable: () -> Unit): Runnable {
    return if (isMainThread()) {
        val rb = Runnable {
            runnable.invoke()
        }
        rb.run()
        rb
    } else {
        val rb = Runnable {
            runnable.invoke()
        }
        runOnMainThread(rb)
        rb
    }
}
