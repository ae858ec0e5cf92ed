/*
 * FootAdapter subclass for scratch ticket rows. bindItemViewHolder sets the title and
 * remaining-times text, then loads the image URL as a bitmap through Glide into an ImageTarget,
 * which sets it as the container's background. The holder remembers its last target so a rebind
 * can cancel the earlier load.
 */
package com.miroto.appshare.recyclerview.old

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.miroto.appshare.R
import com.melnerex.apiclient.apis.adcamp.models.ScratchTicketItemRsp

class ScratchTicketAdapter() : FootAdapter() {
    private var items: ArrayList<ScratchTicketItemRsp>? = null

    constructor(data: ArrayList<ScratchTicketItemRsp>) : this() {
        setItems(data)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val txtTitle = holder.itemView.findViewById<TextView>(R.id.tv_scratch_item_title)
        txtTitle.text = items!![position].Title
        val txtRemainTimes = holder.itemView.findViewById<TextView>(R.id.tv_scratch_item_remain_times)
        txtRemainTimes.text = items!![position].RemainingTimes.toString()
        val vh = holder as? ViewHolder
        // Clearing the previous request keeps an older load that finishes late from overwriting
        // the background of a recycled row.
        vh?.imageTarget?.let { Glide.with(holder.itemView).clear(it) }
        val target = Glide.with(holder.itemView).asBitmap().load(items!![position].ImgSrc)
            .into(ImageTarget(holder))
        // vh is null only if the holder is not this ViewHolder; then the target is not tracked.
        vh?.imageTarget = target

    }

    override fun createItemViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_scratch_ticket, parent, false)
        return ViewHolder(view)
    }

    /**
     * 设置dataList
     */
    fun setItems(data: ArrayList<ScratchTicketItemRsp>?) {
        items = data
        // A null list throws here, and the data row count follows the list size.
        setItemCount(data!!.size)
    }

    /**
     * Sets the bitmap on whatever row the holder shows when the load completes.
     */
    class ImageTarget(private val holder: RecyclerView.ViewHolder) : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val llContainer = holder.itemView.findViewById<LinearLayout>(R.id.ll_scratch_item_container)
            llContainer.background = BitmapDrawable(resource)
        }
    }

    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var imageTarget: ImageTarget? = null
    }
}
