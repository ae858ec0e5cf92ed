/*
 * Shows a list of SettingItem rows as plain TextView rows in a RecyclerView, and as a
 * StickyCallback tells the sticky decoration which positions are headers. setItems replaces the
 * whole list and redraws it. Whether a row is a header decides its view type (1 for a header, 0
 * for an item) and the background colour set when its holder is made, so a holder is only reused
 * for rows of its own kind.
 */
package com.miroto.utillibrary.settingstickyrecyclerview.adapter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miroto.utillibrary.setting.model.SettingItem
import com.miroto.utillibrary.settingstickyrecyclerview.sticky.StickyCallback

/**
 * Shows settings rows: headers in grey, items with their value on the right; a tap on an item is
 * handed to the listener.
 */
class SettingRecyclerAdapter : RecyclerView.Adapter<SettingRecyclerAdapter.Holder>(), StickyCallback {

    interface OnItemClickListener {
        fun onItemClick(id: Int, item: SettingItem?)
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private var items: List<SettingItem> = emptyList()
    private var listener: OnItemClickListener? = null

    fun setItems(items: List<SettingItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * getOrNull makes a position outside the list count as not sticky instead of throwing.
     */
    override fun isStickyPosition(position: Int) = items.getOrNull(position)?.isHeader == true

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = if (isStickyPosition(position)) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(40, 36, 40, 36)
        setBackgroundColor(if (viewType == 1) Color.rgb(240, 240, 240) else Color.WHITE)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = if (item.isHeader) item.title else "${item.title}    ${item.secondaryText}"
        // Headers get no click handler. An item's handler reads listener only when tapped, so a
        // listener set after binding still receives the tap.
        holder.text.setOnClickListener(if (item.isHeader) null else ({ listener?.onItemClick(item.id, item) }))
    }
}
