/*
 * Binds chart measures with MultiType. currentPosition marks the checked tab, and a click sets it
 * and passes the tapped position to the listener. Neither a click nor setCurrentPosition redraws
 * anything, so colours change only when the items are bound again.
 */
package com.miroto.stepcounter.provider

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miroto.stepcounter.R
import com.miroto.stepcounter.walk.WalkDataType
import me.drakeet.multitype.ItemViewBinder

/** Binds the chart's measures as tabs; the checked one is drawn in its own colour. */
class SingleCheckAdapter(context: Context, private var currentPosition: Int) :
    ItemViewBinder<WalkDataType, SingleCheckAdapter.ViewHolder>() {
    interface OnItemSelectListener {
        fun onItemSelected(index: Int)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tv_type_name)
    }

    private var listener: OnItemSelectListener? = null

    fun setOnItemSelectListener(listener: OnItemSelectListener) {
        this.listener = listener
    }

    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.item_walk_data_type, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: WalkDataType) {
        // The position is read at bind time and captured by the click handler, so it stays right
        // only while items are not moved without a rebind.
        val position = getPosition(holder)
        holder.name.text = item.typeName
        // For example, tab 2 with currentPosition 2 takes its type colour, and every other tab is
        // grey.
        holder.name.setTextColor(if (position == currentPosition) item.typeColor else Color.GRAY)
        holder.itemView.setOnClickListener {
            currentPosition = position
            listener?.onItemSelected(position)
        }
    }
}
