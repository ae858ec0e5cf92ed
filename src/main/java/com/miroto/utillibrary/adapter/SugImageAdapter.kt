/*
 * Shows a list of picked media as square thumbnails, loading each item's path through Glide and
 * reporting taps to an optional listener. setList replaces the whole list, and binding reads it by
 * position.
 */
package com.miroto.utillibrary.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia

/**
 * The images of one feedback or reply, one cell each.
 */
class SugImageAdapter(private val context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int, v: View?)
    }

    private var list: List<LocalMedia> = emptyList()
    private var listener: OnItemClickListener? = null

    fun setList(list: List<LocalMedia>) {
        this.list = list
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Cells are squares a quarter of the display width wide, whatever the parent's size; on a
        // 1080 px screen that is 270 px.
        val size = parent.resources.displayMetrics.widthPixels / 4
        val image = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Glide.with(holder.itemView).load(list[position].path).into(holder.itemView as ImageView)
        // adapterPosition is read when the tap happens, so it follows moves made after binding. It
        // can be -1 if the row was just removed.
        holder.itemView.setOnClickListener { listener?.onItemClick(holder.adapterPosition, it) }
    }
}
