/*
 * Backs a grid of icon-and-label tiles; each CommonItem gives an image resource, a name and a
 * callback run on tap. getView inflates layoutId only when no recycled view is offered. It caches
 * both child views in a ViewHolder set as the view's tag. onItemClick invokes the item's callback
 * once this adapter is registered as the grid's click listener.
 */
package com.obvofen.zqx.gridview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.obvofen.fastfunny.R

class CommonGridViewAdapter(
    private val context: Context,
    private var items: List<CommonItem>,
    private val layoutId: Int
) :
    BaseAdapter(), AdapterView.OnItemClickListener {
    override fun getItem(p0: Int): Any {
        return items[p0];
    }

    override fun getItemId(p0: Int): Long {
        return p0.toLong();
    }

    override fun getCount(): Int {
        return items.size;
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val viewHolder: ViewHolder
        val curConvertView: View
        if (convertView == null) {
            viewHolder = ViewHolder()
            curConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false)
            viewHolder.icon = curConvertView.findViewById(R.id.iv_icon)
            viewHolder.name = curConvertView.findViewById(R.id.tv_name)
            curConvertView.tag = viewHolder;
        } else {
            // Recycled views already carry the ViewHolder set above, so icon and name are reused
            // without another findViewById.
            viewHolder = convertView.tag as ViewHolder
            curConvertView = convertView;
        }
        val item = items[position];
        viewHolder.icon?.setImageResource(item.source)
        viewHolder.name?.text = item.name
        return curConvertView;
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The position indexes items directly, matching getItem and getItemId, which also map
        // positions one to one.
        items[position].callback()
    }

    data class CommonItem(val name: String, val source: Int, val callback: () -> Unit)
    data class ViewHolder(var icon: ImageView? = null, var name: TextView? = null) {
    }
}
