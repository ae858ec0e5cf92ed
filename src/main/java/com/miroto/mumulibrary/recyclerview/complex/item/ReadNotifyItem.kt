/*
 * A list item with a fixed layout whose click posts true on the "refresh_current" channel; it
 * ignores data, position, source and payloads.
 */
package com.miroto.mumulibrary.recyclerview.complex.item

import androidx.recyclerview.widget.RecyclerView
import com.miroto.mumulibrary.R
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.recyclerview.complex.holder.CommonViewHolder

class ReadNotifyItem:ComplexItem {

    override fun bind(
        adapter: RecyclerView.Adapter<*>,
        holder: CommonViewHolder,
        data: Any?,
        position: Int,
        source: List<ComplexItem>,
        payloads: List<Any?>
    ) {
       // 点击后通知刷新当前内容
       holder.itemView.setOnClickListener {
           // The listener is set again on every bind and replaces the one a recycled view already
           // had, so each click posts once.
           LiveEventBus.getInstance().
               getChannel(
                   "refresh_current",
                   true.javaClass)
               .post(true)
       }
    }

    /**
     * Returns the same layout whatever the position, data or source.
     */
    override fun getLayoutRes(position: Int, data: Any?, source: List<ComplexItem>): Int {
        return R.layout.item_read_notify
    }
}
