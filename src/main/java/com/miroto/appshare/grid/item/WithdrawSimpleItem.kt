/*
 * Renders one withdrawal record as a compact RecyclerView row in the item_withdraw_record2 layout.
 * bind writes the creation time and a single text that joins the payment channel name with the
 * amount. It then shows a status label through setStatus, colored by CashState. Tapping the row
 * opens WithdrawState2Fragment for the record's Id through the adapter's fragment.
 */
package com.miroto.appshare.grid.item

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.miroto.appshare.R
import com.miroto.appshare.fragment.withdraw.WithdrawState2Fragment
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.recyclerview.complex.adapter.CommonAdapter
import com.miroto.mumulibrary.recyclerview.complex.holder.CommonViewHolder
import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.melnerex.apiclient.apis.adcamp.enums.ThirdPaymentChannel
import com.melnerex.apiclient.apis.adcamp.enums.WithdrawState
import com.melnerex.apiclient.apis.adcamp.models.WithdrawListItemRsp

class WithdrawSimpleItem : ComplexItem {

    /**
     * Writes the label and color to tv_state, fetched through the holder's cache and skipped if
     * absent. The amount text is never recolored here.
     */
    private fun setStatus(holder: CommonViewHolder, s: String, stateColor: Int) {
        (holder.findViewCached<TextView>(R.id.tv_state))?.let {
            it.text = s
        }
        (holder.findViewCached<TextView>(R.id.tv_state))?.let {
            it.setTextColor(stateColor)
        }
    }

    /**
     * The item is its own data. The record arrives through bind's data argument.
     */
    override val `data`: Any
        get() = this

    /**
     * Every row uses item_withdraw_record2, regardless of view type or data.
     */
    override fun getLayoutRes(viewType: Int, data: Any?, parentData: List<ComplexItem>): Int = R.layout.item_withdraw_record2

    @SuppressLint("SetTextI18n")
    override fun bind(
        adapter: RecyclerView.Adapter<*>,
        holder: CommonViewHolder,
        `data`: Any?,
        position: Int,
        parentData: List<ComplexItem>,
        payloads: List<Any?>
    ) {

        // Anything other than a WithdrawListItemRsp is ignored. The smart cast lets the fields and
        // the click lambda below use the record directly.
        if (`data` is WithdrawListItemRsp) {
            // The debounced tap opens the state screen for the Id captured at bind time. It only
            // does so when the adapter is a CommonAdapter, which provides the fragment used for
            // navigation.
            holder.itemView.setOnClickDebounced {
                if (adapter is CommonAdapter) {
                    adapter.fragment.startAnotherTopFragment(WithdrawState2Fragment.newInstance(`data`.Id))
                }
            }
            (holder.findViewCached<TextView>(R.id.tv_time))?.let {
                it.text = `data`.CreateTime
            }
            // The channel name becomes the prefix of the amount text. Channels other than AliPay
            // and WeChatPay give an empty prefix, so the text then starts directly with 提现.
            var kindDesStr = when (`data`.ThirdChannel) {
                ThirdPaymentChannel.AliPay -> {
                    "支付宝"
                }
                ThirdPaymentChannel.WeChatPay -> {
                    "微信"
                }
                else -> {
                    ""
                }
            }
            (holder.findViewCached<TextView>(R.id.tv_money))?.let {
                // With AliPay and Amount 12.5, the text becomes 支付宝提现12.50元. The two-decimal
                // formatting follows the default locale.
                val moneyStr = String.format("%.2f", `data`.Amount)
                it.text = "${kindDesStr}提现${moneyStr}元"
            }
            // Only the label color changes with state: red for every failure, green while
            // auditing, gray on success, and yellow for the pending, cancelled and unknown states.
            // Colors come from ActivityStackManager's top activity, which must exist when bind
            // runs.
            when (`data`.CashState) {
                WithdrawState.Unkown -> {
                    setStatus(holder, "未知", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_yellow))
                }
                WithdrawState.Auditing -> {
                    setStatus(holder, "审核中", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_green))
                }
                WithdrawState.Cancel -> {
                    setStatus(holder, "取消", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_yellow))
                }
                WithdrawState.AuditFailure -> {
                    setStatus(holder, "审核失败", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_red))
                }
                WithdrawState.DrawCashing -> {
                    setStatus(holder, "提现中", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_yellow))
                }
                WithdrawState.DrawCashFailure -> {
                    setStatus(holder, "提现失败", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_red))
                }
                WithdrawState.DrawCashSuccess -> {
                    setStatus(holder, "提现成功", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_gray))
                }
                WithdrawState.DefrayingCashPay -> {
                    setStatus(holder, "待支付", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_yellow))
                }
                WithdrawState.AuditCashPay_Failed_Not_Refunded -> {
                    setStatus(holder, "审核失败", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_red))
                }
                WithdrawState.AuditCashPay_Failed_Refunded -> {
                    setStatus(holder, "审核失败", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_red))
                }
                WithdrawState.DefrayingCashPay_Failed_Balance -> {
                    setStatus(holder, "提现失败", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_red))
                }
                WithdrawState.DefrayingCashPay_Failed_Account -> {
                    setStatus(holder, "提现失败", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_red))
                }

            }
        }
    }

}
