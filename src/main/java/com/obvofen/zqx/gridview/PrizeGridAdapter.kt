/*
 * Binds a list of prize cells to an AdapterView and forwards taps to each cell's own callback.
 * getView inflates the given layout only when no recycled view is offered. It caches the three
 * child views in a ViewHolder stored as the view's tag, then fills them from the GridViewItem at
 * that position. The type field chooses coin or red-packet images and number formatting.
 * isFinished chooses between a pair of images. setItems swaps the list that getCount, getItem,
 * getView and onItemClick all read.
 */
package com.obvofen.zqx.gridview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.obvofen.fastfunny.R

class PrizeGridAdapter(mContext: Context, items: List<GridViewItem>, private val layoutId: Int) : BaseAdapter(), AdapterView.OnItemClickListener {

    private val context: Context = mContext

    private var items: List<GridViewItem>

    init {
        this.items = items
    }

    fun setItems(data: List<GridViewItem>) {
        this.items = data
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var gridViewHolder: ViewHolder
        val view: View
        // A null convertView means there is no view to reuse, so the layout is inflated and the
        // findViewById lookups run once; otherwise the holder comes back from the tag.
        if (convertView == null) {
            gridViewHolder = ViewHolder()
            view = LayoutInflater.from(context).inflate(layoutId, parent, false)
            gridViewHolder.amount = view.findViewById(R.id.tv_amount)
            gridViewHolder.prizeImg = view.findViewById(R.id.iv_prize)
            gridViewHolder.time = view.findViewById(R.id.tv_time)
            view.tag = gridViewHolder
        } else {
            view = convertView
            gridViewHolder = convertView.tag as ViewHolder
        }

        val item = items[position]
        gridViewHolder.time?.text = item.time
        // Type 0 truncates the amount to a whole number, so 5.7 shows as "+5". Type 1 prints the
        // Double as is, so 5.0 shows as "+5.0". Any other type updates only the time.
        if (item.type == 0) {
            gridViewHolder.amount?.text = "+" + item.num.toInt()
            when (item.isFinished) {
                true -> gridViewHolder.prizeImg?.setImageResource(R.mipmap.btn_got_coin_pup)
                false -> gridViewHolder.prizeImg?.setImageResource(R.mipmap.btn_coin_pup)
            }
        } else if (item.type == 1) {
            gridViewHolder.amount?.text = "+" + item.num
            when (item.isFinished) {
                true -> gridViewHolder.prizeImg?.setImageResource(R.mipmap.btn_got_redpacket_pup)
                false -> gridViewHolder.prizeImg?.setImageResource(R.mipmap.btn_redpacket_pup)
            }
        }
        return view
    }

    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Runs only when this adapter is registered as the AdapterView's item click listener;
        // position indexes the current items list.
        items[position].callback.invoke()
    }

    /**
     * type 0 or 1 selects the coin or red-packet display in getView, and callback is what a tap on
     * the cell runs.
     */
    data class GridViewItem(val type: Int, val isFinished: Boolean, val time: String, val num: Double, val callback: () -> Unit)

    /**
     * 列表子项布局的资源信息
     */
    data class ViewHolder(var amount: TextView? = null, var prizeImg: ImageView? = null, var time: TextView? = null)

}
