/*
 * Shows picked media as quarter-screen square cells, plus an add cell at index list.size while
 * fewer than selectMax are picked. setList and setSelectMax only store values, so the caller must
 * notify the adapter.
 */
package com.miroto.utillibrary.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.miroto.utillibrary.R

/**
 * The picked images in a grid, followed by an "add" cell while fewer than selectMax are picked.
 */
class GridImageAdapter(private val context: Context, private val addListener: OnAddPicClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnAddPicClickListener {
        fun onAddPicClick()
    }

    private var list: List<LocalMedia> = emptyList()
    private var selectMax = 3
    private var itemClick: ((View, Int) -> Unit)? = null

    fun setList(list: List<LocalMedia>) {
        // Keeps the given list itself.
        this.list = list
    }

    fun getData(): List<LocalMedia> = list

    fun setSelectMax(selectMax: Int) {
        this.selectMax = selectMax
    }

    fun setOnItemClickListener(listener: (View, Int) -> Unit) {
        itemClick = listener
    }

    /**
     * With selectMax 3, two images give 3 items, the last being the add cell; three images give 3
     * items with no add cell.
     */
    override fun getItemCount() = if (list.size < selectMax) list.size + 1 else list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val size = parent.resources.displayMetrics.widthPixels / 4
        val image = ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val image = holder.itemView as ImageView
        if (position == list.size) {
            image.setImageResource(R.drawable.icon_add_image)
            image.setOnClickListener { addListener.onAddPicClick() }
        } else {
            // Prefers realPath and falls back to path when it is null.
            Glide.with(context).load(list[position].realPath ?: list[position].path).into(image)
            // Reports the position at click time, which is -1 if the holder has left the adapter.
            image.setOnClickListener { itemClick?.invoke(it, holder.adapterPosition) }
        }
    }
}
