/*
 * Handles uncaught coroutine failures by printing the stack trace and writing an error log entry,
 * with cancellations left out of the log. On a background thread it then replaces the thread's
 * uncaught-exception handler with a one-shot handler. That handler swallows the next uncaught
 * exception on the thread and either clears itself or puts back the handler it replaced.
 */
package com.melnerex.apiclient.infrastructure

import android.util.Log

import androidx.annotation.Keep

import java.util.concurrent.CancellationException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Logs uncaught coroutine exceptions.
 */
@Keep
class LoggingHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()

        // Log error when necessary.
        if (exception !is CancellationException) {
            Log.e(TAG, exception.message, exception)
        }

        val thread = Thread.currentThread()

        // On main thread interrupt immediately.
        if (isMainThread()) return

        // On background thread wait for manual handling.
        val executor = thread.uncaughtExceptionHandler

        // With no per-thread handler set, ClearUncaughtHandler is installed so the next uncaught
        // exception is consumed and the slot reset to null.
        if (executor == null) {
            thread.uncaughtExceptionHandler = ClearUncaughtHandler
        } else {
            // Restore the previous handler on the next uncaught exception.
            thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { t, _ ->
                t.uncaughtExceptionHandler = executor
            }
        }
    }

    /**
     * Consumes one uncaught exception without reporting it, then removes itself so later
     * exceptions fall back to the thread group's handling.
     */
    private object ClearUncaughtHandler : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(t: Thread, e: Throwable) {
            t.uncaughtExceptionHandler = null
        }
    }

    companion object {
        private const val TAG = "LoggingHandler"
    }
}
