/*
 * Binds a list of simpler task rows, each showing only a description and a reward amount, to an
 * AdapterView. It reuses rows through a ViewHolder kept in the row's tag, the same way as the
 * other task adapter. getView fills those views from the ListViewItem at the position on every
 * call, and onItemClick runs that item's callback.
 */
package com.obvofen.zqx.dailytask

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.TextView
import com.obvofen.fastfunny.R

class MoreTaskAdapter (
    private val context: Context,
    private var items: List<ListViewItem>,
    private val layoutId: Int
) : BaseAdapter(), AdapterView.OnItemClickListener {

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
        // A new row is inflated without attaching it to parent, and its views are looked up once
        // and cached in the tag.
        if (convertView == null) {
            holder = ViewHolder()
            val layoutInflater = LayoutInflater.from(context)
            rowView = layoutInflater.inflate(layoutId, parent, false)

            with(holder) {
                desc = rowView.findViewById(R.id.tv_more_task_desc)
                toDo = rowView.findViewById(R.id.tv_more_task_to_do)
                coin = rowView.findViewById(R.id.tv_more_task_coin)
            }
            rowView.tag = holder
        } else {
            rowView = convertView
            // This cast relies on every recycled row coming from this method, which always tags it
            // with a ViewHolder.
            holder = rowView.tag as ViewHolder
        }

        val lvItem = items[position]
        with(holder) {
            desc?.text = lvItem.desc
            // Any other valueType sets no amount text.
            when(lvItem.valueType) {
                0 -> {
                    // Coins are truncated to a whole number, e.g. 12.7 gives "+12金币".
                    coin?.text = "+${lvItem.num.toLong()}金币"
                }

                1 -> {
                    // Money keeps Double formatting, e.g. 5.0 gives "+5.0元".
                    coin?.text = "+${lvItem.num}元"
                }
            }

        }

        return rowView
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Looks up the item by position in the current list and runs its callback.
        items[position].callback() //调代码块
    }

    data class ViewHolder (
        var desc: TextView? = null,
        var toDo: TextView? = null,
        var coin: TextView? = null
    )

    data class ListViewItem(
        val desc: String,
        val valueType: Int,
        val num: Double,
        val callback: () -> Unit
    )

}
