/*
 * Supplies the cells of a daily-task grid from a list of GridViewItem values and handles taps on
 * those cells. getView inflates the layout only when no cell is recycled, caches five child views
 * in a ViewHolder kept as the view's tag, then fills them by item type. onItemClick runs the
 * tapped item's callback, so the list set by setData is read by counting, binding and clicks
 * alike.
 */
package com.obvofen.zqx.gridview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.obvofen.fastfunny.R

/**
 * 每日任务 GridViewAdapter
 *
 * @param context [Context]
 * @param items [List] of [GridViewItem]
 * @param layoutId [Int]
 */
class DailyTaskGridAdapter(
    private val context: Context,
    private var items: List<GridViewItem>,
    private val layoutId: Int
) : BaseAdapter(), AdapterView.OnItemClickListener {

    /**
     * Replaces the list that every other method reads; nothing here notifies the attached view, so
     * the caller must trigger a redraw.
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

    /**
     * The id is just the position, so an id does not follow its item when setData reorders the
     * list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("SetTextI18n")
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val holder: ViewHolder
        val itemView: View
        // A null convertView means there is no cell to reuse: inflate one with attachToRoot false,
        // look up its children once and keep them in the tag.
        if (convertView == null) {
            holder = ViewHolder()
            itemView =
                LayoutInflater.from(context).inflate(layoutId, parent, false)
            // Each lookup is cast to a nullable type, so a layout lacking one of these ids leaves
            // that field null and the safe calls below skip it.
            holder.icon = itemView.findViewById(R.id.iv_icon) as ImageView?
            holder.name1 = itemView.findViewById(R.id.tv_name_line1) as TextView?
            holder.name2 = itemView.findViewById(R.id.tv_name_line2) as TextView?
            holder.coin = itemView.findViewById(R.id.tv_tips_unfinished) as TextView?
            holder.done = itemView.findViewById(R.id.tv_tips_finished) as TextView?
            itemView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
            itemView = convertView
        }
        val item = items[position]
        holder.icon?.setImageResource(item.iconSrc)
        // Every branch sets both visibilities because a recycled cell still shows the previous
        // item's state; a type other than 0, 1 or 2 matches no branch and keeps that state apart
        // from the icon.
        when (item.type) {
            0 -> {
                holder.done?.visibility = View.GONE
                holder.coin?.visibility = View.VISIBLE
                // The amount is truncated to an integer, so num 2.9 shows as "+2金币".
                holder.coin?.text = "+" + item.num.toInt() + "金币"
                // Names longer than four characters split after the fourth: "ABCDEFG" gives "ABCD"
                // on the first line and "EFG" on the second, while a four-character name stays on
                // one line.
                if (item.name.length > 4) {
                    holder.name1?.visibility = View.VISIBLE
                    holder.name2?.visibility = View.VISIBLE
                    holder.name1?.text = item.name.substring(0, 4)
                    holder.name2?.text = item.name.substring(4, item.name.length)
                } else {
                    holder.name1?.visibility = View.VISIBLE
                    holder.name2?.visibility = View.GONE
                    holder.name1?.text = item.name
                }
            }
            1 -> {
                holder.done?.visibility = View.GONE
                holder.coin?.visibility = View.VISIBLE
                // Here num keeps its Double form, so 0.3 shows "+0.3元" and 1.0 shows "+1.0元".
                holder.coin?.text = "+" + item.num + "元"
                if (item.name.length > 4) {
                    holder.name1?.visibility = View.VISIBLE
                    holder.name2?.visibility = View.VISIBLE
                    holder.name1?.text = item.name.substring(0, 4)
                    holder.name2?.text = item.name.substring(4, item.name.length)
                } else {
                    holder.name1?.visibility = View.VISIBLE
                    holder.name2?.visibility = View.GONE
                    holder.name1?.text = item.name
                }
            }
            2 -> {
                holder.coin?.visibility = View.GONE
                holder.done?.visibility = View.VISIBLE
                if (item.name.length > 4) {
                    holder.name1?.visibility = View.VISIBLE
                    holder.name2?.visibility = View.VISIBLE
                    holder.name1?.text = item.name.substring(0, 4)
                    holder.name2?.text = item.name.substring(4, item.name.length)
                } else {
                    holder.name1?.visibility = View.VISIBLE
                    holder.name2?.visibility = View.GONE
                    holder.name1?.text = item.name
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
        // position indexes the current list, so this runs the callback of whichever item holds
        // that slot when the tap arrives.
        items[position].callback()
    }

    data class ViewHolder(
        var name1: TextView? = null,
        var name2: TextView? = null,
        var icon: ImageView? = null,
        var coin: TextView? = null,
        var done: TextView? = null
    )

    data class GridViewItem(
        val type: Int,
        val name: String,
        val num: Double,
        val iconSrc: Int,
        val callback: () -> Unit
    )
}
