/*
 * Feeds a grid with image tiles, one per BannerItem, and runs that item's callback when a tile is
 * tapped. getView inflates layoutId only when no recycled view is offered. It caches the ImageView
 * in a ViewHolder stored as the view's tag. onItemClick fires only after this adapter is set as
 * the grid's item click listener.
 */
package com.obvofen.zqx.gridview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import com.obvofen.fastfunny.R

class BannerGridViewAdapter(
    private val context: Context,
    private var items: List<BannerItem>,
    private val layoutId: Int
) :
    BaseAdapter(), AdapterView.OnItemClickListener {
    override fun getItem(p0: Int): Any {
        return items[p0];
    }

    /**
     * Ids are plain positions, so an id changes whenever the items list is reordered.
     */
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
            // Inflated against parent to get its layout params but not attached, since the
            // AdapterView adds the row itself.
            curConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false)
            viewHolder.item = curConvertView.findViewById(R.id.iv_banner_item)
            curConvertView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
            curConvertView = convertView;
        }
        val item = items[position];
        viewHolder.item?.setImageResource(item.src)
        return curConvertView;
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        items[position].callback()
    }

    data class BannerItem(val src: Int, val callback: () -> Unit)
    data class ViewHolder(
        var item: ImageView? = null,
    ) {
    }
}
