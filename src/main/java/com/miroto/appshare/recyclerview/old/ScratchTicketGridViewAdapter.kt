/*
 * Supplies a grid view with one image cell per GridViewItem. getView inflates
 * item_scratch_grid_view only for a cell with no view to reuse, keeps its ImageView in a
 * ViewHolder stored as the view tag, then fills it from a drawable resource, from a URL through
 * Glide, or with the error mipmap.
 */
package com.miroto.appshare.recyclerview.old

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.miroto.appshare.R

class ScratchTicketGridViewAdapter(private val context: Context, private val items: List<GridViewItem>) :
    BaseAdapter() {
    /**
     * Made anew for each URL cell: it skips Glide's memory cache but keeps the disk cache, crops
     * to fill the cell, shows the loading colour until the image is ready and shows the error
     * mipmap if loading fails.
     */
    private fun buildRequestOptions(): RequestOptions {
        return RequestOptions()
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .placeholder(R.color.icon_img_loading)
            .error(R.mipmap.ic_loading_error)
    }


    override fun getCount(): Int {
        return this.items.size
    }

    override fun getItem(position: Int): Any {
        return this.items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val holder: ViewHolder
        if (convertView == null) {
            holder = ViewHolder()


            convertView =
                LayoutInflater.from(context).inflate(R.layout.item_scratch_grid_view, null)
            holder.icon = convertView.findViewById(R.id.iv_icon)
            convertView.tag = holder
        } else {
            // A reused view always carries the holder that was set on it when inflated above, and
            // the cast relies on this.
            holder = convertView.tag as ViewHolder
        }

        val item = this.items[position]


        val imageId = item.source
        val imageUrl = item.url


        // A resource id wins when both fields are set; when neither is set, the error mipmap is
        // shown.
        if (imageId != null) {
            if (null != holder.icon) holder.icon!!.setImageResource(imageId)
        } else if (imageUrl != null) {

            val requestOptions = buildRequestOptions()
            Glide.with(convertView!!)
                .load(imageUrl)
                .apply(requestOptions)
                .into(holder.icon!!)
        } else {
            if (null != holder.icon) holder.icon!!.setImageResource(R.mipmap.ic_loading_error)
        }

        return convertView!!
    }

    data class GridViewItem(val source: Int?, val url: String?)

    data class ViewHolder(var icon: ImageView? = null)
}
