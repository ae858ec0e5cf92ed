// Stand-in for TogetherAd's core: the providers set up by init and the weighted choice among them.
package com.ifmvo.togetherad.core

import android.os.Handler
import android.os.Looper
import com.ifmvo.togetherad.core.listener.BaseListener
import kotlin.random.Random

object TogetherAd {
    private val idMaps = mutableMapOf<String, Map<String, String?>>()
    private val main = Handler(Looper.getMainLooper())

    fun addProvider(providerType: String, idMap: Map<String, String?>) {
        idMaps[providerType] = idMap
    }

    /**
     * Tries the providers by weight, as TogetherAd does: one that was not set up, or has no id for
     * [alias], fails and the next is drawn; with none left it reports all failed.
     */
    internal fun request(alias: String, ratioMap: Map<String, Int>, listener: BaseListener, onLoaded: (String) -> Unit) {
        main.post {
            val left = ratioMap.filterValues { it > 0 }.toMutableMap()
            while (left.isNotEmpty()) {
                var r = Random.nextInt(left.values.sum())
                val type = left.keys.first { r -= left.getValue(it); r < 0 }
                listener.onAdStartRequest(type)
                if (!idMaps[type]?.get(alias).isNullOrBlank()) return@post onLoaded(type)
                listener.onAdFailed(type, "$type has no ad for $alias")
                left.remove(type)
            }
            listener.onAdFailedAll("no provider has an ad for $alias")
        }
    }

    internal fun post(block: () -> Unit) {
        main.post(block)
    }
}
