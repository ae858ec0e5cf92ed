/*
 * Coordinates ad loading for a fixed list of loader ids. The companion holds a process-wide
 * registry mapping each id to its AdLoader and its AdInfo request state, and each instance wraps
 * an AdStore built over its own ids. Constructing an instance prepares the info of every
 * registered loader in its list. Only after that can loadAds run, which checks the loader's load
 * gate, fetches, drops duplicate keys, saves into the store, and repeats. delete works apart from
 * instances, marking ad keys as deleted on a single-thread dispatcher.
 */
package com.miroto.sdk.ad.loader

import androidx.collection.ArrayMap
import com.miroto.mumulibrary.extentions.Log
import com.miroto.sdk.ad.strategy.ListInserterFactory
import java.util.Collections
import java.util.concurrent.Executors
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

class AdManager private constructor(private val ids: List<String>) {

    //global
    companion object {

        /**
         * loadAds and loadAll return at once while this is false.
         */
        private var enabled = true

        fun isEnabled(): Boolean = enabled

        /**
         * A single thread, so delete jobs launched on it run one after another.
         */
        val dispatcher: ExecutorCoroutineDispatcher by lazy { Executors.newSingleThreadExecutor().asCoroutineDispatcher() }

        private val infoMap by lazy { Collections.synchronizedMap(ArrayMap<String, AdInfo>()) }

        private val loaderMap by lazy { Collections.synchronizedMap(ArrayMap<String, AdLoader<*>>()) }

        fun delete(vararg ads: Any) {
            GlobalScope.launch(dispatcher) {
                // One ad can yield several keys when more than one loader's type accepts it;
                // distinct marks each key once.
                ads.flatMap { it.ids() }.distinct().forEach {
                    Log.log("delete Ad uniqueId=$it")
                    AdDatabase.markDeleted(it)
                }
            }
        }

        /**
         * Keeps only ids with a registered loader, deduplicated; for ("a", "a", "b") with only "a"
         * registered the manager covers ["a"].
         */
        fun filterLoaded(vararg ids: String): AdManager =
            AdManager(ids.distinct().filter { loaderMap.containsKey(it) && it.isNotBlank() })

        /**
         * Registers a CSJ express loader for each new non-blank id, then builds the manager over them.
         */
        fun create(vararg ids: String): AdManager {
            ids.filter { it.isNotBlank() }.forEach { loaderMap.getOrPut(it) { ExpressAdLoader(it) } }
            return filterLoaded(*ids)
        }

        @Suppress("UNCHECKED_CAST")
        private fun Any.ids(): List<String> =
            Companion.loaderMap.values.filter { it.getType().isInstance(this) }
                .mapNotNull { loader -> runCatching { loader as AdLoader<Any> }.map { it.keyOf(this@ids) }.getOrNull() }
                .distinct()

        @Synchronized private fun getInfo(id: String): AdInfo? = infoMap[id]

        private fun getLoader(id: String): AdLoader<*>? = loaderMap[id]

        /**
         * Creates the AdInfo for an id on first use and returns the same one afterwards.
         */
        @Synchronized private fun obtainInfo(id: String): AdInfo = infoMap.getOrPut(id) { AdInfo(id) }
    }

    private val store: AdStore by lazy { AdStore(ids) }

    init {
        initLoaders()
    }

    private fun initLoaders() {
        for (lid in ids) {
            val loader = getLoader(lid) ?: continue
            val i = obtainInfo(lid)
            loader.prepare(i)
            i.hasInit = true
        }
    }

    fun query(validator: AdValidator): AdQuery = AdQuery(this, store, validator)

    @Suppress("UNCHECKED_CAST")
    suspend fun loadAds(c: AdLoader<*>, byPreload: Boolean) {
        if (!enabled) return
        // Info is looked up by the loader's name, so this returns early unless that name matches
        // an id that some manager's initLoaders prepared.
        val info = getInfo(c.getName()) ?: return

        // 该 loader 已有一个 loadAds 在跑了，丢弃本次调用
        if (info.isRequest) return

        info.isPreload = byPreload

        // When the loader declines, the retry count is reset and the repeating chain ends here.
        if (!c.load(store, info)) {
            info.currentRetryCount = 0
            return
        }

        // Set before fetch so that overlapping calls for this loader hit the isRequest check and
        // return.
        info.isRequest = true
        info.currentRetryCount++
        info.requestCount++
        info.lastRetryTime = System.currentTimeMillis()


        val list = c.fetch(info)
        val seen = HashSet<String>()
        val filtered = ArrayList<Any>()

        for (ad in list) {
            // A keyOf failure maps to an empty key, so such ads collapse to the first one; keys a,
            // a, b keep two ads.
            val key = runCatching { (c as AdLoader<Any>).keyOf(ad) }.getOrDefault("")
            if (seen.add(key)) filtered.add(ad)
        }

        if (filtered.isNotEmpty()) {
            info.totalSuccessCount++
            saveAds(c, filtered)
        }

        if (byPreload) info.hasPreloaded = true

        info.isRequest = false

        // 递归加载下一波
        loadAds(c, byPreload)
    }

    /**
     * Loaders run in order, and each one's repeated loading finishes before the next starts.
     */
    suspend fun loadAll(byPreload: Boolean = false) {
        if (!enabled) return
        ids.mapNotNull { getLoader(it) }
            .forEach {
                loadAds(it, byPreload)
            }
    }

    @Synchronized
    private fun saveAds(c: AdLoader<*>, list: List<Any>) = store.save(c, list)

    fun removeAds(list: List<Any>) = store.remove(list)

    fun newSession(): ListInserterFactory = ListInserterFactory.create(this)
}
