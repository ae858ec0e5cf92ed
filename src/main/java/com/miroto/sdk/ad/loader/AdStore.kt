package com.miroto.sdk.ad.loader

/**
 * 广告存储与查询入口
 */
class AdStore(private val ids: List<String>) {

    @Synchronized
    fun <T : Any> query(
        type: Class<T>,
        rid: Int,
        filter: (AdStore2<T>, AdRecord<T>) -> Boolean
    ): List<T> {
        val store = AdStore2.storeOf(type)
        return store.takeFiltered(ids, rid, filter)
    }

    /**
     * Loaders outside this store's ids yield an empty list.
     */
    @Synchronized
    fun <T : Any> queryLoader(
        type: Class<T>, loaderId: String, rid: Int
    ): List<T> = if (loaderId in ids) AdStore2.storeOf(type).take(loaderId, rid) else listOf()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T : Any> save(loader: AdLoader<T>, list: List<*>) {
        val key = loader.getName()
        val store = AdStore2.storeOf(loader.getType())

        // Nulls are skipped, and records whose uniqueId AdStore2 already holds are dropped, so a
        // stored ad is not added again.
        list.filterNotNull().map { AdRecord(key, loader.keyOf(it as T), it, loader.getType()) }
            .filterNot { AdStore2.containsUniqueId(it.uniqueId) }
            .also {
                store.addSource(key, it)
            }
    }

    @Synchronized
    fun remove(list: List<Any>) {
        AdStore2.removeItems(list)
    }
}
