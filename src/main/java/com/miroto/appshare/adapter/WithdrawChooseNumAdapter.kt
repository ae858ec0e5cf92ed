/*
 * Shows one row per withdrawal amount option, drawing the amount in yuan and a checked or
 * unchecked mipmap background from each item's isChecked flag. A badge image is visible only for
 * items whose isAudit is false. Rows are inflated once and recycled, with their two views cached
 * in a ViewHolder in the view tag, and setItems swaps the whole backing list.
 */
package com.miroto.appshare.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.miroto.appshare.R
import com.melnerex.apiclient.apis.adcamp.models.ActivityWithdrawalRuleRsp

/**
 * 选择提现数额适配器。
 */
class WithdrawChooseNumAdapter(private val context: Context, private var items: MutableList<WithdrawChooseNumItem>, private val layout: Int) : BaseAdapter() {
    data class ViewHolder(var item: TextView? = null, var autoAudit: ImageView? = null)

    fun setItems(items: MutableList<WithdrawChooseNumItem>) {
        this.items = items
    }

    override fun getCount(): Int {
        return items.size
    }

    @Override
    override fun getItem(position: Int): Any {
        return items[position]
    }

    @Override
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("SetTextI18n")
    @Override
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // This holder is discarded when a recycled view supplies its own from the tag.
        var holder = ViewHolder()
        val view: View
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(layout, parent, false)
            with(holder) {
                item = view.findViewById(R.id.tv_num_item)
                autoAudit = view.findViewById(R.id.iv_auto_audit)
            }
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }
        val item = items[position]
        // The fractional part decides the format: 2.5 leaves 0.5 > 0 and shows 2.5元, while 100.0
        // leaves 0 and shows 100元.
        holder.item?.let {iItem ->
            if (item.withdrawSill - item.withdrawSill.toInt() > 0) {
                iItem.text = String.format("%.1f", item.withdrawSill) + "元"
            } else {
                iItem.text = "${item.withdrawSill.toInt()}元"
            }
            // Both branches set text color and background, so a recycled row never shows the
            // previous item's selection.
            if (item.isChecked) {
                iItem.setTextColor(ContextCompat.getColor(context, R.color.white))
                iItem.setBackgroundResource(R.mipmap.bg_withdraw_checked_item)
            } else {
                iItem.setTextColor(ContextCompat.getColor(context, R.color.text_black_title))
                iItem.setBackgroundResource(R.mipmap.bg_withdraw_uncheck_item)
            }
        }
        // A layout lacking iv_auto_audit leaves this null, and the safe call skips the badge.
        holder.autoAudit?.let {
            if (item.isAudit) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
            }
        }
        return view
    }

    /**
     * Only isChecked is mutable; this adapter reads isChecked, withdrawSill and isAudit, and
     * leaves the other fields unread.
     */
    data class WithdrawChooseNumItem(var isChecked: Boolean, val isNormal: Boolean, val itemId: Long, val withdrawSill: Double, val remark: String, val ruleList: MutableList<ActivityWithdrawalRuleRsp>, val isAudit: Boolean) {
        override fun toString(): String {
            return "GridViewItem(isChecked=$isChecked, isNormal=$isNormal, Id=$itemId, withdrawSill=$withdrawSill, remark=$remark, ruleList=$ruleList, isAudit=$isAudit)"
        }
    }
}
