/*
 * Draws a copy of the current group header over the list after the rows are drawn. It takes the
 * first visible row's position, walks back to the nearest sticky position, then creates, binds,
 * measures and lays out a fresh holder for it on every frame. Nothing is drawn unless the
 * decoration was built with enable(true) and the adapter is a StickyCallback.
 */
package com.miroto.utillibrary.settingstickyrecyclerview.sticky

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header of the group at the top of a list drawn over it, pushed up by the next header.
 * The adapter tells headers apart as a [StickyCallback].
 */
class PinnedHeaderItemDecoration private constructor(private val enabled: Boolean) : RecyclerView.ItemDecoration() {

    class Builder {
        private var enabled = false

        fun enable(enabled: Boolean) = apply { this.enabled = enabled }

        fun build() = PinnedHeaderItemDecoration(enabled)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return
        val sticky = adapter as? StickyCallback ?: return
        val first = parent.getChildAt(0)?.let { parent.getChildAdapterPosition(it) } ?: return
        if (!enabled || first < 0) return
        val header = (first downTo 0).firstOrNull { sticky.isStickyPosition(it) } ?: return
        // The holder is only drawn and never attached, so taps on the pinned header reach the row
        // underneath.
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(header))
        adapter.bindViewHolder(holder, header)
        val view = holder.itemView
        view.measure(View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, parent.width, view.measuredHeight)
        val next = (0 until parent.childCount).map { parent.getChildAt(it) }
            .firstOrNull { it.top > 0 && sticky.isStickyPosition(parent.getChildAdapterPosition(it)) }
        // The next visible header below the top pushes the copy up. With a 100 px header and the
        // next header's top at 60, the offset is -40; with that top at 150, it stays 0.
        val offset = next?.let { minOf(0, it.top - view.measuredHeight) } ?: 0
        c.save()
        c.translate(0f, offset.toFloat())
        view.draw(c)
        c.restore()
    }
}
