/*
 * Renders selectable withdrawal amounts, one text row each, recycling rows through a ViewHolder
 * stored in the view tag. Each row shows withdrawSill in yuan, is styled as checked or unchecked
 * from isChecked, and shows the autoAudit view only when isAudit is false. Selection is read from
 * each item's mutable isChecked field, not kept in the adapter.
 */
package com.miroto.appshare.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.miroto.appshare.R
import com.melnerex.apiclient.apis.adcamp.models.ActivityWithdrawalRuleRsp

/**
 * 选择提现数额适配器
 */
 class WithdrawChooseNum2Adapter(private val context: Context, private var items: MutableList<WithdrawChooseNum2Item>, private val layout: Int) : BaseAdapter() {
     data class ViewHolder(var item: TextView? = null, var autoAudit: TextView? = null)

     fun setItems(items: MutableList<WithdrawChooseNum2Item>) {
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
         // This fresh holder is used only when a new row is inflated; a recycled row supplies its
         // own holder from the tag.
         var holder = WithdrawChooseNum2Adapter.ViewHolder()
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
             holder = convertView.tag as WithdrawChooseNum2Adapter.ViewHolder
         }
         val item = items[position]
         // Fractional amounts get one decimal: 12.34 leaves 0.34 > 0 and shows 12.3元, while 10.0
         // subtracts to 0 and shows 10元.
         holder.item?.let {iItem ->
             if (item.withdrawSill - item.withdrawSill.toInt() > 0) {
                 iItem.text = String.format("%.1f", item.withdrawSill) + "元"
             } else {
                 iItem.text = "${item.withdrawSill.toInt()}元"
             }
             // Color and background are set in both branches, so a recycled row never keeps the
             // previous item's checked styling.
             if (item.isChecked) {
                 iItem.setTextColor(ContextCompat.getColor(context, R.color.white))
                 iItem.setBackgroundResource(R.drawable.bg_withdraw_checked_item2)
             } else {
                 iItem.setTextColor(ContextCompat.getColor(context, R.color.text_black_title))
                 iItem.setBackgroundResource(R.drawable.bg_withdraw_uncheck_item2)
             }
         }
         holder.autoAudit?.let {
             // Visibility is set both ways for the same recycling reason: GONE for audited items,
             // VISIBLE otherwise.
             if (item.isAudit) {
                 it.visibility = View.GONE
             } else {
                 it.visibility = View.VISIBLE
             }
         }
         return view
    }

    /**
     * isChecked and ruleList are vars and can change after construction; isNormal, itemId, remark
     * and ruleList are not read by this adapter.
     */
    data class WithdrawChooseNum2Item(var isChecked: Boolean, val isNormal: Boolean, val itemId: Long, val withdrawSill: Double, val remark: String, var ruleList: MutableList<ActivityWithdrawalRuleRsp>, val isAudit: Boolean) {
        override fun toString(): String {
            return "GridViewItem(isChecked=$isChecked, isNormal=$isNormal, Id=$itemId, withdrawSill=$withdrawSill, remark=$remark, ruleList=$ruleList, isAudit=$isAudit)"
        }
    }
}
