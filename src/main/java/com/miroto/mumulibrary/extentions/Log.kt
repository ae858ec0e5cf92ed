/*
 * Debug logging helpers that turn any value into text with toSafeString and pass it to Logger at a
 * chosen level. Each top-level log function returns without logging unless
 * LibraryConfig.isDebugEnabled is set, so every alias below is silent in that case too. The Log
 * object and the extension functions only forward to logd or loge.
 */
package com.miroto.mumulibrary.extentions

import androidx.annotation.Keep
import com.miroto.mumulibrary.config.LibraryConfig
import com.miroto.mumulibrary.logger.Logger

@Keep
fun logd(msg: Any?) {
    if (!LibraryConfig.isDebugEnabled) return
    Logger.d(msg.toSafeString())
}

@Keep
fun logv(msg: Any?) {
    if (!LibraryConfig.isDebugEnabled) return
    Logger.v(msg.toSafeString())
}

@Keep
fun logw(msg: Any?) {
    if (!LibraryConfig.isDebugEnabled) return
    Logger.w(msg.toSafeString())
}

@Keep
fun loge(msg: Any?, throwable: Throwable? = null) {
    if (!LibraryConfig.isDebugEnabled) return
    Logger.e(throwable, msg.toSafeString())
}

@Keep
fun logWtf(msg: Any?) {
    if (!LibraryConfig.isDebugEnabled) return
    Logger.wtf(msg.toSafeString())
}

@Keep
fun logJson(json: Any?) {
    if (!LibraryConfig.isDebugEnabled) return
    Logger.json(json.toSafeString())
}

@Keep
fun logXml(xml: Any?) {
    if (!LibraryConfig.isDebugEnabled) return
    Logger.xml(xml.toSafeString())
}

/**
 * The names the callers log under: messages go to [logd], errors to [loge].
 */
object Log {
    fun a(msg: Any?) = logd(msg)
    fun d(msg: Any?) = logd(msg)
    fun debug(msg: Any?) = logd(msg)
    fun print(msg: Any?) = logd(msg)
    fun log(msg: Any?) = logd(msg)
    /**
     * When msg is itself a Throwable it is also passed as the throwable, so Logger gets its stack
     * trace; otherwise the throwable is null.
     */
    fun e(msg: Any?) = loge(msg, msg as? Throwable)
    fun error(msg: Any?) = loge(msg, msg as? Throwable)
    fun logError(msg: Any?) = loge(msg, msg as? Throwable)
    fun logException(msg: Any?) = loge(msg, msg as? Throwable)
    fun printError(msg: Any?) = loge(msg, msg as? Throwable)
}

fun log(msg: Any?) = logd(msg)

fun logD(msg: Any?) = logd(msg)

/**
 * Logs the throwable's message, which may be null, together with the throwable itself.
 */
fun Throwable.log() = loge(message, this)

fun String.log() = logd(this)

fun Throwable.logError() = loge(message, this)

fun Throwable.logException() = loge(message, this)

fun Throwable.logThrowable() = loge(message, this)
