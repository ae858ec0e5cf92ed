/*
 * Shows channel names as text tiles in a grid, drawing the selected one with its own background
 * and white text. Tapping a tile broadcasts that channel's name on the switch_channel key of
 * LiveEventBus. Rows reuse recycled views through a ViewHolder kept in each view's tag. The click
 * handler works only after this adapter is registered as the grid's item click listener.
 */
package com.obvofen.zqx.gridview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.TextView
import com.obvofen.fastfunny.R
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.getColor

class ChannelGridViewAdapter(
    private var context: Context,
    private var items: List<GridViewItem>,
    private var layoutId: Int,
) : BaseAdapter(), AdapterView.OnItemClickListener {
    override fun getItem(p0: Int): Any {
        return items[p0];
    }

    override fun getItemId(p0: Int): Long {
        return p0.toLong();
    }

    override fun getCount(): Int {
        return items.size;
    }

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val viewHolder: ViewHolder
        val curConvertView: View
        if (convertView == null) {
            viewHolder = ViewHolder()
            curConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false)
            viewHolder.btn = curConvertView.findViewById(R.id.tv_name)
            curConvertView.tag = viewHolder;
        } else {
            // A recycled view was tagged with a ViewHolder when first inflated, so the cast
            // returns the cached TextView and skips findViewById.
            viewHolder = convertView.tag as ViewHolder
            curConvertView = convertView;
        }
        val item = items[position];
        item.run {
            viewHolder.btn?.run {
                setText(displayName)
                // Both branches set background and text color, so a recycled view never keeps the
                // look of the item it showed before.
                if (item.isSelected) {
                    setBackgroundResource(R.drawable.shape_news_channel_item_selected)
                    setTextColor(getColor(R.color.white))
                } else {
                    setBackgroundResource(R.drawable.shape_news_channel_item)
                    setTextColor(getColor(R.color.text_black))
                }
            }
        }

        return curConvertView;
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Any observer of switch_channel gets the name as a String; this adapter's own selection
        // flags are not changed here.
        items[position].displayName?.let {
            LiveEventBus.get()
                .with<String>("switch_channel", String::class.java)
                .post(it)
        }
    }

    data class GridViewItem(val displayName: String, val isSelected: Boolean)
    data class ViewHolder(
        var btn: TextView? = null,
    ) {
    }
}
