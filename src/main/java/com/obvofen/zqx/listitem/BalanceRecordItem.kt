/*
 * Binds one balance history row from either a cash flow record or a gold coin flow record, writing
 * its reason, time and signed amount into the three text views of item_balance_record.
 */
package com.obvofen.zqx.listitem

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvofen.fastfunny.R
import com.miroto.mumulibrary.recyclerview.complex.holder.CommonViewHolder
import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.melnerex.apiclient.apis.adcamp.models.UserFlowAmountListRsp
import com.melnerex.apiclient.apis.adcamp.models.UserGoldCoinFlowAmountListRsp

class BalanceRecordItem : ComplexItem {
    override fun getItemId(item: Any?): Long = super.getItemId(item)

    override fun getLayoutRes(position: Int, item: Any?, source: List<ComplexItem>): Int =
        R.layout.item_balance_record

    override fun filter(item: ComplexItem, source: List<ComplexItem>): Boolean =
        super.filter(item, source)

    override fun bind(
        adapter: RecyclerView.Adapter<*>,
        holder: CommonViewHolder,
        item: Any?,
        position: Int,
        source: List<ComplexItem>,
        payloads: List<Any?>
    ) {

        // 支持两种实体：金币账户流水（UserGoldCoinFlowAmountListRsp）和现金变动流水（UserFlowAmountListRsp）
        val reason: String?
        val time: String?
        var num: String?

        if (item is UserFlowAmountListRsp) {
            reason = item.Reason
            time = item.AddTime
            // java.lang.String.format without a Locale uses the default one. An OnPrice of 3.5
            // becomes 3.50, then 3.50元, then +3.50元. A negative amount keeps the minus sign from
            // the format, and zero gets no sign.
            num = java.lang.String.format("%.2f", item.OnPrice)
            num += "元"
            if (item.OnPrice > 0) {
                num = "+" + num
            }
        } else if (item is UserGoldCoinFlowAmountListRsp) {
            reason = item.Reason
            time = item.AddTime
            // Coin amounts use their plain toString, with no rounding or unit, so a value that
            // prints as 20 becomes +20.
            num = item.OnPrice.toString()
            if (item.OnPrice > 0) {
                num = "+" + num
            }
        } else {
            // Any other item type sets all three texts to null, which clears what a reused holder
            // showed before.
            reason = null
            time = null
            num = null
        }

        val tvReason: TextView? = holder.findViewCached(R.id.tv_reason)
        tvReason?.text = reason
        val tvTime: TextView? = holder.findViewCached(R.id.tv_time)
        tvTime?.text = time
        val tvNum: TextView? = holder.findViewCached(R.id.tv_num)
        tvNum?.text = num
    }

    /**
     * Returns this item object itself as the row data.
     */
    override val data: Any
        get() = this
}
