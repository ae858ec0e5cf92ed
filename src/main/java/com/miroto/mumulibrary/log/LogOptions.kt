/*
 * Holds one lazily created shared list of adapters; addAdapter returns the options for chaining,
 * and an adapter added twice gets each line twice.
 */
package com.miroto.mumulibrary.log

import com.miroto.mumulibrary.logger.PluginAdapter

/**
 * Where the library's log lines go.
 */
class LogOptions private constructor() {
    internal val adapters = mutableListOf<PluginAdapter>()

    fun addAdapter(adapter: PluginAdapter): LogOptions {
        adapters.add(adapter)
        return this
    }

    companion object {
        val instance: LogOptions by lazy { LogOptions() }
    }
}
