/*
 * Binds a list of named entries to rows inflated from a caller-given layout, and runs an entry's
 * callback when its row is clicked. getView writes the entry's name into the tv_name text view,
 * and onItemClick looks up the same list by position, so both read whatever list setItems last
 * stored.
 */
package com.obvofen.zqx.dailytask

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.TextView

import com.obvofen.fastfunny.R

class CommonListAdapter(
    private val context: Context,
    private var items: List<ListViewItem>,
    private val layoutResId: Int
) : BaseAdapter(), AdapterView.OnItemClickListener {

    /**
     * Swaps the list that getCount, getView and onItemClick read, so positions from then on refer
     * to the new list.
     */
    fun setItems(data: List<ListViewItem>) {
        items = data
    }

    data class ListViewItem(val name: String, val callback: () -> Unit)
    data class ViewHolder(
        var name: TextView? = null
    )

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val viewHolder: ViewHolder
        val view: View
        if (convertView == null) {
            viewHolder = ViewHolder()
            view = LayoutInflater.from(context).inflate(layoutResId, parent, false)
            viewHolder.name = view.findViewById<TextView>(R.id.tv_name)
            // Kept on the row so a recycled convertView skips findViewById; the cast in the else
            // branch relies on every convertView having been built here.
            view.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
            view = convertView
        }

        val item = items[position]
        viewHolder.name?.text = item.name

        return view
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        items[position].callback.invoke()
    }
}
