/*
 * Adapter that appends one footer row after the data rows. The row count comes from setItemCount,
 * and the footer shows either a loading panel or a finished panel depending on loadingFinished.
 * onCreateViewHolder picks the footer layout by view type, and onBindViewHolder sends data
 * positions to the subclass's bindItemViewHolder. setLoadingFinished refreshes only the footer
 * position.
 */
package com.miroto.appshare.recyclerview.old

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.miroto.appshare.R

abstract class FootAdapter : BaseAdapter() {
    /**
     * Footer view type. Data rows get the default type 0 from super, so subclass types must not be
     * -1.
     */
    private val footViewType = -1
    private var loadingFinished = false
    private var itemCount = 0

    override fun getItemCount(): Int {
        // With itemCount 5 there are 6 rows: positions 0 to 4 are data and position 5 is the
        // footer. With itemCount 0 there are no rows at all, not even a footer.
        return if (itemCount > 0) {
            itemCount + 1 //底部+1
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < itemCount) { //当前位置小于总数 说明这是数据 获取数据类型
            super.getItemViewType(position)
            super.getItemViewType(position)
        } else { //否则是最后一条
            footViewType
        }
    }

    fun setItemCount(count: Int) {
        itemCount = count
    }

    /**
     * 上拉刷新加载完成设置状态
     * @param loadingFinished
     */
    fun setLoadingFinished(loadingFinished: Boolean) {
        this.loadingFinished = loadingFinished
        // getItemCount is either 0 or at least 2, so this holds exactly when there is data. With 3
        // items, position 3 is notified.
        if (getItemCount() > 1) {
            notifyItemChanged(getItemCount() - 1)
        }
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // This replaces the listener set by super. It uses the position given at bind time and
        // ignores clicks on the footer.
        holder.itemView.setOnClickListener {
            if (itemClickListener != null && position < getItemCount() - 1) { //FootView不需要OnClick事件
                itemClickListener!!.onItemClick(holder.itemView, position)
            }
        }
        if (position < getItemCount() - 1) { //每次偏移1的量 如果是2个数据就是下拉位置 必须和上面函数逻辑对应
            bindItemViewHolder(holder, position)
        } else { //最后一条显示FootView
            // The cast relies on the last position always having been created with footViewType.
            val footViewHodler = holder as FootViewHodler
            if (loadingFinished) { //加载完成隐藏加载条目
                footViewHodler.itemView.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.GONE
                footViewHodler.itemView.findViewById<LinearLayout>(R.id.foot_finsh).visibility = View.VISIBLE
            } else {
                footViewHodler.itemView.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.VISIBLE
                footViewHodler.itemView.findViewById<LinearLayout>(R.id.foot_finsh).visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // The super call fills context and layoutInflater, which the footer inflation below
        // depends on.
        super.onCreateViewHolder(parent, viewType)
        val viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder
        viewHolder = if (viewType != footViewType) {
            createItemViewHolder(parent, viewType)
        } else {
            val view: View = layoutInflater!!.inflate(R.layout.item_loading_new, parent, false)
            // Visibility is also set at creation, matching the bind branch, so a new footer shows
            // the right panel straight away.
            if (loadingFinished) { //加载完成隐藏加载条目
                view.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.GONE
                view.findViewById<LinearLayout>(R.id.foot_finsh).visibility = View.VISIBLE
            } else {
                view.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.VISIBLE
                view.findViewById<LinearLayout>(R.id.foot_finsh).visibility = View.GONE
            }
            FootViewHodler(view)
        }
        return viewHolder
    }

    /**
     * Subclasses create and bind the data rows. Positions passed here are always below the data
     * count.
     */
    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder
    abstract fun bindItemViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int)
}
