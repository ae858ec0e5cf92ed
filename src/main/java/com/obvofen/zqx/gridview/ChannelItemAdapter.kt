/*
 * Lists channel names as text tiles using the item2 backgrounds, with the selected entry
 * highlighted in white text. It posts the tapped name on LiveEventBus under switch_channel. The
 * list can be swapped through setData. getView then binds each recycled view's cached TextView
 * from whichever list is current. Clicks reach onItemClick only when this adapter is the grid's
 * item click listener.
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

class ChannelItemAdapter(
    private val context: Context,
    private var items: List<GridViewItem>,
    private val layoutId: Int
) :
    BaseAdapter(), AdapterView.OnItemClickListener {

    /**
     * Swaps the list that getCount, getItem, getView and onItemClick all read, so every position
     * refers to the new list from then on.
     */
    fun setData(data: List<GridViewItem>) {
        items = data
    }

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
            // The tag was set to a ViewHolder when this view was first inflated, so its TextView
            // is reused without another lookup.
            viewHolder = convertView.tag as ViewHolder
            curConvertView = convertView;
        }
        val item = items[position];
        viewHolder.btn?.run {
            text = item.displayName
            // Both branches set background and text color so a reused view drops the prior item's
            // selected styling.
            if (item.isSelected) {
                setBackgroundResource(R.drawable.shape_news_channel_item2_selected)
                setTextColor(getColor(R.color.white))
            } else {
                setBackgroundResource(R.drawable.shape_news_channel_item2)
                setTextColor(getColor(R.color.text_black))
            }
        }
        return curConvertView;
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Subscribers to switch_channel receive the clicked name as a String.
        items[position].displayName?.let {
            LiveEventBus.get()
                .with<String>("switch_channel", String::class.java)
                .post(it)
        }
    }

    data class GridViewItem(
        val displayName: String,
        val isSelected: Boolean
    )

    data class ViewHolder(
        var btn: TextView? = null,
    )
}
