/*
 * Scopes reads and writes of the shared per-type AdDatabase to one manager's loader ids. query and
 * queryLoader only return ads from those ids. Each method is synchronized on the store instance.
 */
package com.miroto.sdk.ad.loader

/**
 * 广告存储与查询入口
 */
class AdStore(private val ids: List<String>) {

    @Synchronized
    fun <T : Any> query(
        type: Class<T>,
        rid: Int,
        filter: (AdDatabase<T>, AdRecord<T>) -> Boolean
    ): List<T> {
        val store = AdDatabase.getOrCreate(type)
        return store.takeFiltered(ids, rid, filter)
    }

    @Synchronized
    fun <T : Any> queryLoader(
        classType: Class<T>, key: String, count: Int
    ): List<T> = if (key in ids) AdDatabase.getOrCreate(classType).take(key, count) else listOf()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T : Any> save(loader: AdLoader<T>, list: List<*>) {
        val key = loader.getName()
        // The database is chosen by the loader's type, so records land with other ads of the same
        // class.
        val store = AdDatabase.getOrCreate(loader.getType())

        // Nulls are skipped, and records whose uniqueId was marked deleted are dropped, so a
        // deleted ad is not added again.
        list.filterNotNull().map { AdRecord(key, loader.keyOf(it as T), it, loader.getType()) }
            .filterNot { AdDatabase.isDeleted(it.uniqueId) }
            .also {
                store.addSource(key, it)
            }
    }

    @Synchronized
    fun remove(list: List<Any>) {
        // Not limited to this store's ids; removal covers every database.
        AdDatabase.removeFromAll(list)
    }
}
