/*
 * Binds a list of task rows to an AdapterView, each row showing an icon, a name, a description and
 * a reward amount whose format and button background depend on the item's valueType. getView
 * inflates the given layout once per new row, caches its child views in a ViewHolder kept in the
 * row's tag, and refills those views from the ListViewItem at the position on every call. An
 * item's callback runs either from the listener set on the row's shadow container or from
 * onItemClick. setItems swaps the list that all other methods read.
 */
package com.obvofen.zqx.dailytask

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.lihang.ShadowLayout
import com.obvofen.fastfunny.R
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.extentions.setOnClickDebounced

class FastFunnyTaskAdapter(
    private val context: Context,
    private var items: List<ListViewItem>,
    private val layoutId: Int
) : BaseAdapter(), AdapterView.OnItemClickListener {

    /**
     * Only replaces the list reference; getCount, getView and onItemClick read the new list from
     * their next call on.
     */
    fun setItems(data: List<ListViewItem>) {
        this.items = data
    }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int) = position.toLong()

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val rowView: View
        val holder: ViewHolder
        // A null convertView means a new row, so the layout is inflated without attaching it to
        // parent and its views are looked up once.
        if (convertView == null) {
            holder = ViewHolder()
            val layoutInflater = LayoutInflater.from(context)
            rowView = layoutInflater.inflate(layoutId, parent, false)

            with(holder) {
                icon = rowView.findViewById(R.id.iv_icon)
                name = rowView.findViewById(R.id.task_name)
                num = rowView.findViewById(R.id.task_num)
                desc = rowView.findViewById(R.id.tv_task_desc)
                toDo = rowView.findViewById(R.id.tv_task_to_do)
                sl = rowView.findViewById(R.id.sl_container)
            }
            rowView.tag = holder
        } else {
            rowView = convertView
            // The cast assumes every recycled row was built by this method, which always stores a
            // ViewHolder in the tag.
            holder = rowView.tag as ViewHolder
        }

        val lvItem = items[position]

        with(holder) {
            sl?.run {
                // The listener is set again on each bind, so a recycled row runs the callback of
                // the item it now shows rather than the one it showed before.
                setOnClickDebounced { _ ->
                    lvItem.callback()
                }
            }
            icon?.setImageResource(lvItem.icon)
            name?.text = lvItem.name
            desc?.text = lvItem.desc
            when(lvItem.valueType) {
                0 -> {
                    // Coins are shown as a whole number by truncation, e.g. num 12.7 gives
                    // "+12金币".
                    num?.text = "+${lvItem.num.toInt()}金币"
                    toDo?.run {
                        setPadding(0, dpToPx(10f), 0, 0)
                        setBackgroundResource(R.mipmap.btn_go_to_task_coin_fast_funny)
                    }
                }
                1 -> {
                    // The amount keeps Kotlin's Double formatting, e.g. 0.3 gives "+0.3元" and 5.0
                    // gives "+5.0元".
                    num?.text = "+${lvItem.num}元"
                    toDo?.run {
                        setPadding(0, dpToPx(5f), 0, 0)
                        setBackgroundResource(R.mipmap.btn_go_to_task_red_packet_fast_funny)
                    }
                }
                else -> {}
            }
        }

        return rowView
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Runs the clicked item's callback, looked up by position in the current list.
        items[position].callback() //调代码块
    }

    data class ViewHolder (
        var icon: ImageView? = null,
        var name: TextView? = null,
        var num: TextView? = null,
        var desc: TextView? = null,
        var toDo: TextView? = null,
        var sl: ShadowLayout? = null
    )

    data class ListViewItem(
        val icon: Int,
        val name: String,
        val valueType: Int,
        val desc: String,
        val num: Double,
        val callback: () -> Unit
    )

}
