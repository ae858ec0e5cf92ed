/*
 * Prints each line to logcat unchanged; subclasses override log to send it elsewhere.
 */
package com.miroto.mumulibrary.logger

import android.util.Log

/**
 * Writes log lines to logcat.
 */
open class PluginAdapter {
    open fun log(priority: Int, tag: String, message: String) {
        Log.println(priority, tag, message)
    }
}
