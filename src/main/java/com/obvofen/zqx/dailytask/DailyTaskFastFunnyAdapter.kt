/*
 * Fills task rows from entries that each carry an icon, name, reward amount, reward kind and
 * completion state, and runs an entry's callback on click. getView inflates the caller's layout
 * once per row, caches its views in a ViewHolder stored in the row's tag, then sets the reward
 * text and the action button's background, color and label from valueType and actionType. The
 * callback can fire both from the ShadowLayout click set in getView and from onItemClick, if the
 * adapter is registered as the list's item click listener.
 */
package com.obvofen.zqx.dailytask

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

import com.lihang.ShadowLayout
import com.obvofen.fastfunny.R
import com.miroto.mumulibrary.extentions.setOnClickDebounced

class DailyTaskFastFunnyAdapter(
    private val context: Context,
    private var items: List<ListViewItem>,
    private val layoutResId: Int
) : BaseAdapter(), AdapterView.OnItemClickListener {

    fun setItems(data: List<ListViewItem>) {
        items = data
    }

    /**
     * valueType 0 shows num as a whole coin count and 1 as a yuan amount; actionType 0 shows the
     * "go complete" button and 1 the completed one.
     */
    data class ListViewItem(val icon: Int, val name: String, val actionType: Int, val valueType: Int, val num: Double, val callback: () -> Unit)
    data class ViewHolder(
        var icon: ImageView? = null,
        var name: TextView? = null,
        var desc: TextView? = null,
        var toDo: TextView? = null,
        var sl: ShadowLayout? = null
    )

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val viewHolder: ViewHolder
        val view: View
        if (convertView == null) {
            viewHolder = ViewHolder()
            view = LayoutInflater.from(context).inflate(layoutResId, parent, false)
            viewHolder.icon = view.findViewById<ImageView>(R.id.iv_icon)
            viewHolder.name = view.findViewById<TextView>(R.id.task_name)
            viewHolder.desc = view.findViewById<TextView>(R.id.tv_task_desc)
            viewHolder.toDo = view.findViewById<TextView>(R.id.tv_task_to_do)
            viewHolder.sl = view.findViewById<ShadowLayout>(R.id.sl_container)
            // Kept on the row so a recycled convertView reuses these lookups; the cast in the else
            // branch assumes every convertView was built here.
            view.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
            view = convertView
        }

        val item = items[position]
        // Set again on every bind so the lambda captures this position's item rather than the one
        // the recycled view was first filled with.
        viewHolder.sl?.setOnClickDebounced { _ ->
            item.callback.invoke()
        }
        viewHolder.name?.text = item.name
        viewHolder.icon?.setImageResource(item.icon)

        // toLong truncates, so num 12.9 with valueType 0 gives "奖励12金币"; with valueType 1 the
        // Double prints unchanged, so 0.3 gives "奖励0.3元" and 1.0 gives "奖励1.0元". Any other
        // valueType leaves desc holding its previous text.
        when (item.valueType) {
            0 -> viewHolder.desc?.text = "奖励" + item.num.toLong() + "金币"
            1 -> viewHolder.desc?.text = "奖励" + item.num + "元"
        }

        when (item.actionType) {
            0 -> {
                viewHolder.toDo?.run {
                    // For a pending task the button image follows the reward kind: the coin image
                    // for 0, the red_packet image for any other value.
                    if (item.valueType == 0) {
                        setBackgroundResource(R.mipmap.btn_go_to_task_coin_fast_funny)
                    } else {
                        setBackgroundResource(R.mipmap.btn_go_to_task_red_packet_fast_funny)
                    }
                    setTextColor(Color.parseColor("#FFFFFFFF"))
                    text = "去完成"
                }

            }
            1 -> {
                viewHolder.toDo?.run {
                    setBackgroundResource(R.mipmap.btn_task_completed_fast_funny)
                    setTextColor(Color.parseColor("#FFFFFFFF"))
                    text = "已完成"
                }
            }
        }

        return view
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        items[position].callback.invoke()
    }
}
