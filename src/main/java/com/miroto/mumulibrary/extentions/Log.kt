@file:JvmName("Log")

package com.miroto.mumulibrary.extentions

import androidx.annotation.Keep
import com.miroto.mumulibrary.config.LibraryConfig
import com.miroto.mumulibrary.logger.Logger

@Keep
fun logd(msg: Any?) {
    // Returning first skips toSafeString entirely when debugging is off.
    if (!LibraryConfig.debugEnabled) return
    Logger.d(toSafeString(msg))
}

@Keep
fun logv(msg: Any?) {
    if (!LibraryConfig.debugEnabled) return
    Logger.v(toSafeString(msg))
}

@Keep
fun logw(msg: Any?) {
    if (!LibraryConfig.debugEnabled) return
    Logger.w(toSafeString(msg))
}

@Keep
fun loge(msg: Any?, throwable: Throwable? = null) {
    if (!LibraryConfig.debugEnabled) return
    // The throwable goes first to match Logger.e. Null logs the message alone.
    Logger.e(throwable, toSafeString(msg))
}

@Keep
fun logWtf(msg: Any?) {
    if (!LibraryConfig.debugEnabled) return
    Logger.wtf(toSafeString(msg))
}

@Keep
fun logJson(json: Any?) {
    if (!LibraryConfig.debugEnabled) return
    Logger.json(toSafeString(json))
}

@Keep
fun logXml(xml: Any?) {
    if (!LibraryConfig.debugEnabled) return
    Logger.xml(toSafeString(xml))
}
