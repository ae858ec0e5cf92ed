/*
 * Fills task rows from entries with a name, reward amount, reward kind and completion state, and
 * runs an entry's callback on click. getView inflates the caller's layout once per row, caches its
 * views in a ViewHolder kept in the row's tag, then sets the reward text and styles the action
 * button from actionType. Unlike the icon variant, rows have no image and the button's text color
 * changes with the state. The callback runs from the ShadowLayout click and from onItemClick.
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
import android.widget.TextView

import com.lihang.ShadowLayout
import com.obvofen.fastfunny.R
import com.miroto.mumulibrary.extentions.setOnClickDebounced

class DailyTaskPupAdapter(
    private val context: Context,
    private var items: List<ListViewItem>,
    private val layoutResId: Int
) : BaseAdapter(), AdapterView.OnItemClickListener {

    fun setItems(data: List<ListViewItem>) {
        items = data
    }

    /**
     * valueType 0 means num is a coin count, 1 a yuan amount; actionType 0 marks a pending task
     * and 1 a completed one.
     */
    data class ListViewItem(val name: String, val actionType: Int, val valueType: Int, val num: Double, val callback: () -> Unit)
    data class ViewHolder(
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
            viewHolder.name = view.findViewById<TextView>(R.id.task_name)
            viewHolder.desc = view.findViewById<TextView>(R.id.tv_task_desc)
            viewHolder.toDo = view.findViewById<TextView>(R.id.tv_task_to_do)
            viewHolder.sl = view.findViewById<ShadowLayout>(R.id.sl_container)
            // Stored so recycled rows skip findViewById; the cast below expects every convertView
            // to carry this ViewHolder.
            view.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
            view = convertView
        }

        val item = items[position]
        // Rebound on each call so a recycled row triggers the callback of the item now at this
        // position.
        viewHolder.sl?.setOnClickDebounced { _ ->
            item.callback.invoke()
        }
        viewHolder.name?.text = item.name

        // A coin value is truncated by toLong, so 5.7 shows "奖励5金币"; a yuan value prints the
        // Double as is, so 2.0 shows "奖励2.0元". Other valueType values leave desc unchanged.
        when (item.valueType) {
            0 -> viewHolder.desc?.text = "奖励" + item.num.toLong() + "金币"
            1 -> viewHolder.desc?.text = "奖励" + item.num + "元"
        }

        // Each state sets background, text color and label together, so a recycled row switching
        // state gets no leftover style; an actionType outside 0 and 1 keeps the old style.
        when (item.actionType) {
            0 -> {
                viewHolder.toDo?.run {
                    setBackgroundResource(R.mipmap.btn_go_to_task_pup)
                    setTextColor(Color.parseColor("#682121"))
                    text = "去完成"
                }

            }
            1 -> {
                viewHolder.toDo?.run {
                    setBackgroundResource(R.mipmap.btn_task_completed_pup)
                    setTextColor(Color.parseColor("#A8A8A8"))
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
