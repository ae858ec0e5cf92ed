/*
 * Supplies the cells of a video-reward grid from a list of GridViewItem values and runs an item's
 * callback when its cell is tapped. getView reuses recycled cells through a ViewHolder kept in the
 * view's tag. It writes the time, then picks the amount text by type and the colours and prize
 * image by isFinished. setData swaps the list that counting, binding and clicks all read.
 */
package com.obvofen.zqx.gridview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.obvofen.fastfunny.R

/**
 * 看视频奖励 GridViewAdapter
 *
 * @param context [Context]
 * @param items [List] of [GridViewItem]
 * @param layoutId [Int]
 */
class WatchVideoGridAdapter(
    private val context: Context,
    private var items: List<GridViewItem>,
    private val layoutId: Int
) : BaseAdapter(), AdapterView.OnItemClickListener {

    /**
     * Only swaps the list; no observer is notified here, so the caller must trigger a redraw.
     */
    fun setData(data: List<GridViewItem>) {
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

    @SuppressLint("SetTextI18n")
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?,
    ): View {
        val holder: ViewHolder
        val itemView: View
        // With no view to reuse, inflate one with attachToRoot false and cache its four children
        // in the tag; the nullable casts let a layout omit any of them.
        if (convertView == null) {
            holder = ViewHolder()
            itemView =
                LayoutInflater.from(context).inflate(layoutId, parent, false)
            holder.amount = itemView.findViewById(R.id.tv_amount) as TextView?
            holder.amountAdd = itemView.findViewById(R.id.tv_amount_add) as TextView?
            holder.prizeImg = itemView.findViewById(R.id.iv_prize) as ImageView?
            holder.time = itemView.findViewById(R.id.tv_time) as TextView?
            itemView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
            itemView = convertView
        }
        val item = items[position]
        // Time is written for every item, even one whose type matches neither branch below; such
        // an item keeps the amount, colours and image the recycled cell already had.
        holder.time?.text = item.time
        when (item.type) {
            0 -> {
                // Type 0 truncates num, so 100.0 shows "100金币".
                holder.amount?.text = item.num.toInt().toString() + "金币"
                // Finished and unfinished states each set all three text colours and the image, so
                // a recycled cell never mixes the two; amountAdd only gets a colour, since its
                // text is never set here.
                if (item.isFinished) {
                    holder.time?.setTextColor(Color.parseColor("#CDCDCD"))
                    holder.amountAdd?.setTextColor(Color.parseColor("#CDCDCD"))
                    holder.amount?.setTextColor(Color.parseColor("#CDCDCD"))
                    holder.prizeImg?.setImageResource(R.mipmap.btn_got_coin_fast_funny)
                } else {
                    holder.time?.setTextColor(Color.parseColor("#FF8226"))
                    holder.amountAdd?.setTextColor(Color.parseColor("#FF8226"))
                    holder.amount?.setTextColor(Color.parseColor("#FF8226"))
                    holder.prizeImg?.setImageResource(R.mipmap.btn_coin_fast_funny)
                }
            }
            1 -> {
                // Type 1 keeps the Double form, so 0.5 shows "0.5元" and 2.0 shows "2.0元".
                holder.amount?.text = item.num.toString() + "元"
                if (item.isFinished) {
                    holder.time?.setTextColor(Color.parseColor("#CDCDCD"))
                    holder.amountAdd?.setTextColor(Color.parseColor("#CDCDCD"))

                    holder.amount?.setTextColor(Color.parseColor("#CDCDCD"))
                    holder.prizeImg?.setImageResource(R.mipmap.btn_got_redpacket_fast_funny)
                } else {
                    holder.time?.setTextColor(Color.parseColor("#FF8226"))
                    holder.amountAdd?.setTextColor(Color.parseColor("#FF8226"))

                    holder.amount?.setTextColor(Color.parseColor("#FF8226"))
                    holder.prizeImg?.setImageResource(R.mipmap.btn_redpacket_fast_funny)
                }
            }
        }
        return itemView
    }

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The callback of whichever item sits at position in the current list runs; the adapter
        // must be registered as the grid's item click listener for this to fire.
        items[position].callback()
    }

    data class ViewHolder(
        var amount: TextView? = null,
        var amountAdd: TextView? = null,
        var prizeImg: ImageView? = null,
        var time: TextView? = null
    )

    data class GridViewItem (
        val type: Int,
        val isFinished: Boolean,
        val time: String,
        val num: Double,
        val callback: () -> Unit
    )
}
