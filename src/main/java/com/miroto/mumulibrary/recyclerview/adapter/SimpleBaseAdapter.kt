/*
 * Adds one footer row after the subclass's data rows. The footer shows either a loading row or a
 * completed row, picked by noMoreData. Subclasses supply the data count, holder creation and
 * binding. getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder send each
 * position to the subclass or to FootViewHolder. They use the reserved view type -1 and the rule
 * that the footer is always the last position.
 */
package com.miroto.mumulibrary.recyclerview.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.miroto.mumulibrary.R
import com.miroto.mumulibrary.recyclerview.callbacks.RecyclerCallback
import com.miroto.mumulibrary.recyclerview.callbacks.RecyclerListener

abstract class SimpleBaseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called for every view type except -1, so a subclass that overrides getItemViewType must
     * never return -1 for data rows.
     */
    abstract fun createDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun bindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    /**
     * Called several times per layout pass. Returning 0 also hides the footer, so an empty list
     * shows nothing.
     */
    abstract fun getDataCount(): Int

    class FootViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Reserved view type that marks the footer row in onCreateViewHolder.
     */
    private val footViewType = -1

    fun setMOnItemClickListener(listener: RecyclerListener?) {
    }

    fun setOnItemClickListener(listener: RecyclerListener?) {
    }

    fun setMOnItemChildClickListener(listener: RecyclerCallback?) {
    }

    fun setOnItemChildClickListener(listener: RecyclerCallback?) {
    }

    // One extra item for the footer when there is data
    final override fun getItemCount(): Int {
        // Example: 5 data items give 6 rows with the footer at position 5, and 0 data items give 0
        // rows.
        return if (getDataCount() > 0) getDataCount() + 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        val dataCount = getDataCount()
        // Data rows get the parent's default type of 0. With 5 data items, position 5 gets
        // footViewType.
        return if (position < dataCount) {
            super.getItemViewType(position)
        } else {
            footViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When data exists, itemCount - 1 equals getDataCount(), so only the last position reaches
        // the footer branch. The cast below relies on getItemViewType having mapped that position
        // to -1.
        if (position < itemCount - 1) {
            bindDataViewHolder(holder, position)
        } else {
            holder as FootViewHolder
            // Both rows are set on every bind because a recycled footer holder keeps whatever
            // visibility it had before.
            if (noMoreData) {
                holder.itemView.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.foot_completed).visibility =
                    View.VISIBLE
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.foot_loading).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<LinearLayout>(R.id.foot_completed).visibility =
                    View.GONE

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: RecyclerView.ViewHolder = if (viewType != footViewType) {

            createDataViewHolder(parent, viewType)
        } else {
            // Inflated against the parent with attachToRoot false, so layout params are resolved
            // but RecyclerView does the attaching.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_loading, parent, false)
            if (noMoreData) {
                view.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.GONE
                view.findViewById<LinearLayout>(R.id.foot_completed).visibility = View.VISIBLE
            } else {
                view.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.VISIBLE
                view.findViewById<LinearLayout>(R.id.foot_completed).visibility = View.GONE
            }
            FootViewHolder(view)
        }

        return itemView
    }

    /**
     * Chooses between the completed row (true) and the loading row (false) when the footer is
     * created or bound.
     */
    private var noMoreData = false

}
