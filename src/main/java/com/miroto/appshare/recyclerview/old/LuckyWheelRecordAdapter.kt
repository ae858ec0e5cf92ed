/*
 * FootAdapter subclass listing lucky wheel records. setItems stores the list and sets the data row
 * count, createItemViewHolder inflates the record layout into a holder that draws its shadow
 * background once, and bindItemViewHolder fills the description, the reward text chosen by item
 * type, and the time.
 */
package com.miroto.appshare.recyclerview.old

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sxu.shadowdrawable.ShadowDrawable
import com.miroto.appshare.R
import com.miroto.appshare.data.LuckyWheelRecordItemRsp
import com.miroto.appshare.data.enums.LuckyWheelItemType
import com.miroto.mumulibrary.extentions.dpToPx

class LuckyWheelRecordAdapter() :
    FootAdapter() {
    private var items: ArrayList<LuckyWheelRecordItemRsp>? = null

    constructor(items: ArrayList<LuckyWheelRecordItemRsp>) : this() {
        setItems(items)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItemViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // The cast holds because createItemViewHolder returns this ViewHolder for every data row.
        val itemHolder = holder as ViewHolder

        itemHolder.descText.text = items!![position].Desc
        val type = items!![position].ItemType
        // WithdrawCard and Gold amounts are truncated by toInt, so 12.9 shows as "+12". Cash keeps
        // two decimals, so 12.9 shows as "+12.90". Any other type leaves the text unchanged.
        if (type == LuckyWheelItemType.WithdrawCard) {
            itemHolder.rewardText.text = "+${items!![position].Amount.toInt()}提现券"
        } else if (type == LuckyWheelItemType.Gold) {
            itemHolder.rewardText.text = "+${items!![position].Amount.toInt()}金币"
        } else if (type == LuckyWheelItemType.Cash) {
            itemHolder.rewardText.text = "+${String.format("%.2f", items!![position].Amount)}元"
        }
        itemHolder.timeText.text = items!![position].CreatedAt

    }

    /**
     * 设置dataList
     */
    fun setItems(data: ArrayList<LuckyWheelRecordItemRsp>?) {
        items = data
        // A null list throws here. No change notification is sent, and the row count follows the
        // new list size.
        setItemCount(data!!.size)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // context is set by BaseAdapter.onCreateViewHolder, which FootAdapter calls before this
        // method.
        val view = LayoutInflater.from(context).inflate(R.layout.item_lucky_wheel_record, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val descText = item.findViewById<View>(R.id.tv_desc) as TextView
        val timeText = item.findViewById<View>(R.id.tv_time) as TextView
        val rewardText = item.findViewById<View>(R.id.reward_item) as TextView
        init {
            val llContainer = item.findViewById<View>(R.id.ll_container) as LinearLayout
            // The shadow is applied once per holder when it is created, not on each bind.
            ShadowDrawable.setShadowDrawable(
                llContainer,
                -1,
                dpToPx(4f),
                Color.parseColor("#80cdcdcd"),
                dpToPx(4f),
                0,
                2
            )
        }
    }
}
