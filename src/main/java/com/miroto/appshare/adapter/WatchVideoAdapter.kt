/*
 * Binds a list of reward rows to an AdapterView, reusing inflated rows through a ViewHolder kept
 * in each row's tag. getView picks which of a row's views to show from the item's type code, and
 * onItemClick runs the clicked item's own callback. Row positions map straight to list indices and
 * also serve as item ids.
 */
package com.miroto.appshare.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.miroto.appshare.R

class WatchVideoAdapter(private val context: Context, private var items: List<WatchVideoItem>, private val layout: Int): BaseAdapter(), AdapterView.OnItemClickListener {
    data class ViewHolder(
            var name: TextView? = null,
            var coin: TextView? = null,
            var redPacket: TextView? = null,
            var checkDetail: ImageView? = null,
            var done: ImageView? = null
    )

    /**
     * Only the list reference is swapped, so positions handed out later index into the new list.
     */
    fun setItems(data: List<WatchVideoItem>) {
        items = data
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var holder = ViewHolder()
        val view: View
        // A null convertView means no recycled row exists, so the row is inflated and its views
        // are looked up once and cached in the tag.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(layout, parent, false)
            with(holder) {
                name = view.findViewById(R.id.tv_name)
                coin = view.findViewById(R.id.tv_watch_video_coin)
                redPacket = view.findViewById(R.id.tv_watch_video_red_packet)
                checkDetail = view.findViewById(R.id.iv_watch_video_check_detail)
                done = view.findViewById(R.id.iv_watch_video_done)
            }
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        val item = items[position]
        // Every optional view is hidden first because a recycled row still carries the visibility
        // set for its previous item, and each branch then reveals only its own view.
        holder.coin?.visibility = View.GONE
        holder.redPacket?.visibility = View.GONE
        holder.done?.visibility = View.GONE
        holder.checkDetail?.visibility = View.GONE
        holder.name?.visibility = View.VISIBLE
        when (item.type) {
            0 -> {
                holder.coin?.apply {
                    this.visibility = View.VISIBLE
                    // Coins show as a whole number because toInt truncates, so a num of 3.7
                    // displays as 3, while type 1 prints the full Double as 3.7.
                    this.text = item.num.toInt().toString()
                }
                holder.name?.text = item.name
            }
            1 -> {
                holder.redPacket?.apply {
                    this.visibility = View.VISIBLE
                    this.text = item.num.toString()
                }
                holder.name?.text = item.name
            }
            2 -> {
                holder.done?.visibility = View.VISIBLE
                holder.name?.text = item.name
            }
            3 -> {
                // Type 3 hides the name and shows only the detail icon; a type outside 0 to 3
                // matches no branch, so only the name view stays visible and its text is not set.
                holder.name?.visibility = View.GONE
                holder.checkDetail?.visibility = View.VISIBLE
            }
        }
        return view
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The position indexes the current list, so the list must not have changed since this row
        // was drawn.
        items[position].callback.invoke()
    }

    data class WatchVideoItem(
            val type: Int,
            val name: String,
            val num: Double,
            val callback: () -> Unit) {
        override fun toString(): String {
            return "GridViewItem(type=$type, name=$name, num=$num, callback=$callback)"
        }
    }
}
