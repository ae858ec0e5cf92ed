/*
 * Keeps one ad pool per ad class, holding each record both under its loader id and in one combined
 * list. Records enter through addSource in order, take and takeFiltered read batches without
 * removing anything, and removeByIds and removeFromAll clear matched ads from both structures.
 * Deleted ids are kept separately in shared preferences.
 */
package com.miroto.sdk.ad.loader

import android.content.Context
import android.content.SharedPreferences
import android.util.ArrayMap
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.manager.ActivityStackManager
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 广告源池
 * 1. 有序的加载
 * 2. 逐条移除
 * 3. 批量（指定数量）获取 / 选取
 *
 */
class AdDatabase<T : Any> private constructor(val type: Class<T>) {

    companion object {
        /**
         * Keeps ids marked deleted across process restarts.
         */
        private val prefs: SharedPreferences by lazy { ActivityStackManager.getApplication().getSharedPreferences("adDeleteIds", Context.MODE_PRIVATE) }
        private val storeMap: MutableMap<Class<*>, AdDatabase<*>> by lazy { Collections.synchronizedMap(ArrayMap<Class<*>, AdDatabase<*>>()) }

        @Suppress("UNCHECKED_CAST")
        fun <T : Any> getOrCreate(type: Class<T>): AdDatabase<T> {
            // One pool is cached per class, so repeated calls for the same type share the same
            // records.
            var store = storeMap[type] as AdDatabase<T>?
            if (store == null) {
                store = AdDatabase(type)
                storeMap[type] = store
            }
            return store
        }

        fun markDeleted(id: String) {
            prefs.edit().putString(id, "").apply()
        }

        /**
         * Any stored entry counts as deleted, whatever its value.
         */
        fun isDeleted(id: String): Boolean = prefs.getString(id, null) != null

        fun removeFromAll(list: List<Any>) {
            storeMap.entries.forEach { entry ->
                entry.value.removeByIds(list)
            }
        }
    }

    private val isFirstClickMap by lazy { Collections.synchronizedMap(ArrayMap<T, Boolean>()) }

    /**
     * key=loaderId，不同广告位的广告源会被分开存储
     */
    private val dataMap by lazy { Collections.synchronizedMap(ArrayMap<String, CopyOnWriteArrayList<AdRecord<T>>>()) }

    /**
     * 所有广告位的广告
     */
    private val adSourceList by lazy { CopyOnWriteArrayList<AdRecord<T>>() }

    /**
     * 按广告位添加广告
     */
    fun addSource(id: String, source: List<AdRecord<T>>) {
        val originalList = dataMap[id]
        if (originalList != null) {
            // addAllAbsent skips records equal to one already present, so adding the same batch
            // twice leaves the counts unchanged.
            adSourceList.addAllAbsent(source)
            originalList.addAllAbsent(source)
        } else {
            adSourceList.addAllAbsent(source)
            dataMap[id] = CopyOnWriteArrayList(source)
        }
        Log.a("loaderId=${id},仓库中广告数量为：${countOf(id)}")
    }

    /**
     * 投放广告
     */
    fun take(id: String, count: Int): List<T> {
        val list = dataMap[id]
        if (list == null) return emptyList()
        // All or nothing: with 3 records and a count of 5 the result is empty, and nothing is
        // removed from the pool either way.
        if (list.size >= count) {
            return list.take(count).map { it.ad }
        } else {
            return emptyList()
        }
    }

    fun takeFiltered(idList: List<String>, count: Int, filter: AdDatabase<T>.(AdRecord<T>) -> Boolean): List<T> {
        // Lists are merged in idList order without duplicates, and the filter runs with this pool
        // as its receiver; fewer than count matches yields an empty list.
        return idList.fold(CopyOnWriteArrayList<AdRecord<T>>()) { acc, id -> acc.apply { dataMap[id]?.let { addAllAbsent(it) } } }
            .filter { filter.invoke(this, it) }
            .take(count)
            .run {
                if (size >= count) {
                    map { primitive ->
                        // 此处不移除广告，符合条件的广告留在仓库
                        primitive.ad
                    }
                } else {
                    emptyList()
                }
            }
    }

    fun removeByIds(list: List<Any>) {
        // Records are matched by the ad object itself, and each one is also removed from its own
        // loader's list so both structures stay in step.
        val adSourcePools = adSourceList.filter { list.contains(it.ad) }
        adSourceList.removeAll(adSourcePools)
        adSourcePools.forEach {
            dataMap[it.loaderId]?.remove(it)
        }
    }

    fun countOf(loaderId: String): Int {
        return dataMap[loaderId]?.size ?: 0
    }


}
