/*
 * Sends each message with its priority and the fixed tag mumu to every adapter in LogOptions, so
 * nothing is written until one is added. e appends the stack trace after a newline, and json and
 * xml log their text as given at debug priority.
 */
package com.miroto.mumulibrary.logger

import android.util.Log
import com.miroto.mumulibrary.log.LogOptions

/**
 * Hands each log line to the adapters of [LogOptions].
 */
object Logger {
    private const val TAG = "mumu"

    private fun log(priority: Int, message: String) {
        LogOptions.instance.adapters.forEach { it.log(priority, TAG, message) }
    }

    fun d(message: String) = log(Log.DEBUG, message)

    fun v(message: String) = log(Log.VERBOSE, message)

    fun w(message: String) = log(Log.WARN, message)

    fun e(throwable: Throwable?, message: String) =
        log(Log.ERROR, if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable))

    fun wtf(message: String) = log(Log.ASSERT, message)

    fun json(json: String) = log(Log.DEBUG, json)

    fun xml(xml: String) = log(Log.DEBUG, xml)
}
