/*
 * Every change builds a new list and assigns it to items, so filtering and the listener calls
 * happen once per change, with the old and new lists to compare. clear is the only change that
 * also calls notifyDataSetChanged.
 */
package com.miroto.mumulibrary.recyclerview.complex.adapter

import androidx.recyclerview.widget.RecyclerView
import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem

/**
 * Holds the list of [ComplexItem]s and tells its listeners each time the list changes. Changing the
 * list does not notify the RecyclerView; callers do that.
 */
abstract class BaseCommonAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    interface DataSourceChangeListener<VH : RecyclerView.ViewHolder> {
        fun onDataSourceChanged(adapterBase: BaseCommonAdapter<VH>, last: List<ComplexItem>, current: List<ComplexItem>)
    }

    private val listeners = mutableListOf<DataSourceChangeListener<VH>>()

    var items: List<ComplexItem> = emptyList()
        set(value) {
            val last = field
            // Items whose filter rejects them against the new list are left out.
            field = value.filter { it.filter(it, value) }
            // Listeners get the filtered list, which may be shorter than the value assigned.
            listeners.forEach { it.onDataSourceChanged(this, last, field) }
        }

    val isEmpty: Boolean get() = items.isEmpty()

    val size: Int get() = items.size

    fun addDataSourceListener(listener: DataSourceChangeListener<VH>) {
        listeners.add(listener)
    }

    fun getItem(position: Int): ComplexItem? = items.getOrNull(position)

    fun indexOfItem(item: ComplexItem): Int = items.indexOf(item)

    /**
     * Puts [data] before the current items.
     */
    fun insertItems(data: List<ComplexItem>) {
        items = data + items
    }

    fun append(data: List<ComplexItem>) {
        items = items + data
    }

    /**
     * Appends the items of [data] whose id is not in the list yet.
     */
    fun addUnique(data: List<ComplexItem>) {
        // ids.add returns false for an id already seen, so one filter drops ids already listed and
        // repeats within data: data with ids 1, 2, 2 added to a list holding 1 appends one item
        // with id 2.
        val ids = items.mapTo(HashSet()) { it.getItemId(it.data) }
        append(data.filter { ids.add(it.getItemId(it.data)) })
    }

    fun moveTo(item: ComplexItem, index: Int) {
        // Inside apply, size is the shortened list's, so index 10 on a five-item list holding the
        // item puts it last, at 4; a negative index throws.
        items = (items - item).toMutableList().apply { add(index.coerceAtMost(size), item) }
    }

    fun remove(item: ComplexItem) {
        items = items - item
    }

    fun removeAt(position: Int) {
        // An out-of-range position changes nothing, but listeners are still told.
        items = items.filterIndexed { index, _ -> index != position }
    }

    fun clear() {
        items = emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
