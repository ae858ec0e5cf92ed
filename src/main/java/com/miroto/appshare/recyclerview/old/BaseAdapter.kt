/*
 * Base RecyclerView adapter that takes the context and a LayoutInflater from the first parent
 * passed to onCreateViewHolder and routes item clicks to itemClickListener. Subclasses supply the
 * real row count, holders and binding, and ids follow positions.
 */
package com.miroto.appshare.recyclerview.old

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class BaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var layoutInflater: LayoutInflater? = null
        private set
    var context: Context? = null
        private set
    var itemClickListener: OnItemClickListener? = null

    /**
     * Stable ids are enabled here. getItemId ties each id to its position, so a row at position 3
     * has id 3.
     */
    init {
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // itemClickListener and the adapter position are both read at click time.
        holder.itemView.setOnClickListener {
            val clickedPosition = holder.adapterPosition
            if (itemClickListener != null && clickedPosition != RecyclerView.NO_POSITION) {
                itemClickListener!!.onItemClick(holder.itemView, clickedPosition)
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the first parent is used; later parents never replace the cached context or
        // inflater.
        if (context == null) {
            context = parent.context
        }
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(context)
        }
        return CommonViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return 0
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
