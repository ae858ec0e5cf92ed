/*
 * Renders one withdrawal record as a RecyclerView row built on the ComplexItem framework.
 * getLayoutRes supplies the row layout, and bind fills it from a WithdrawListItemRsp: the channel
 * icon, a nickname, the creation time and the amount. bind then picks a status label and two
 * colors from CashState and passes them to setStatus. Tapping the row opens WithdrawStateFragment
 * for the record's Id through the adapter's fragment. Colors are resolved at bind time against the
 * activity on top of ActivityStackManager.
 */
package com.miroto.appshare.grid.item

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.miroto.appshare.R
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.fragment.withdraw.WithdrawStateFragment
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.recyclerview.complex.adapter.CommonAdapter
import com.miroto.mumulibrary.recyclerview.complex.holder.CommonViewHolder
import com.miroto.mumulibrary.recyclerview.complex.item.ComplexItem
import com.miroto.utillibrary.download.ImageOptions
import com.melnerex.apiclient.apis.adcamp.enums.ThirdPaymentChannel
import com.melnerex.apiclient.apis.adcamp.enums.WithdrawState
import com.melnerex.apiclient.apis.adcamp.models.WithdrawListItemRsp

class WithdrawRecordItem : ComplexItem {

    /**
     * Writes the label and its color to tv_state and a separate color to tv_money, so failure
     * states can tint both texts. Each view comes from the holder's cache and is skipped when the
     * layout lacks it.
     */
    private fun setStatus(holder: CommonViewHolder, s: String, stateColor: Int, moneyColor: Int) {
        (holder.findViewCached<TextView>(R.id.tv_state))?.let {
            it.text = s
        }
        (holder.findViewCached<TextView>(R.id.tv_state))?.let {
            it.setTextColor(stateColor)
        }
        (holder.findViewCached<TextView>(R.id.tv_money))?.let {
            it.setTextColor(moneyColor)
        }
    }

    /**
     * The item is its own data. bind reads the withdrawal record from its data argument instead.
     */
    override val `data`: Any
        get() = this

    /**
     * Every row of this item uses item_withdraw_record, whatever the view type or data.
     */
    override fun getLayoutRes(viewType: Int, data: Any?, parentData: List<ComplexItem>): Int = R.layout.item_withdraw_record

    @SuppressLint("SetTextI18n")
    override fun bind(
        adapter: RecyclerView.Adapter<*>,
        holder: CommonViewHolder,
        `data`: Any?,
        position: Int,
        parentData: List<ComplexItem>,
        payloads: List<Any?>
    ) {

        // Rows whose data is not a WithdrawListItemRsp are left untouched. The check also
        // smart-casts data so its fields can be read below, including inside the click lambda.
        if (`data` is WithdrawListItemRsp) {
            // The lambda captures the record bound here, so a tap opens the state screen for this
            // Id. Navigation only happens when the adapter is a CommonAdapter, because that type
            // exposes the fragment used to start the new screen.
            holder.itemView.setOnClickDebounced {
                if (adapter is CommonAdapter) {
                    adapter.fragment.startAnotherTopFragment(WithdrawStateFragment.newInstance(`data`.Id))
                }
            }
            (holder.findViewCached<ImageView>(R.id.left_img))?.let {
                // Only AliPay and WeChatPay have an icon. Any other channel loads nothing into
                // left_img.
                when (`data`.ThirdChannel) {
                    ThirdPaymentChannel.AliPay -> {
                        Glide.with(it).load(R.mipmap.icon_alipay).apply(ImageOptions.defaultOptions()).into(it)
                    }
                    ThirdPaymentChannel.WeChatPay -> {
                        Glide.with(it).load(R.mipmap.icon_wechat).apply(ImageOptions.defaultOptions()).into(it)
                    }
                    else -> {}
                }
            }
            (holder.findViewCached<TextView>(R.id.tv_user_name))?.let {
                // The name is read from AdCampApiClientDataManager's user base info rather than
                // from the record. When that info is null, the text is set to null.
                it.text = AdCampApiClientDataManager.getUserBaseInfo()?.NickName
            }
            (holder.findViewCached<TextView>(R.id.tv_time))?.let {
                it.text = `data`.CreateTime
            }
            (holder.findViewCached<TextView>(R.id.tv_money))?.let {
                // Amount is formatted to two decimals in the default locale and suffixed with the
                // yuan sign. For example, 12.5 becomes 12.50元.
                it.text = String.format("%.2f",`data`.Amount) + "元"
            }
            // Each state maps to a label, a label color and an amount color. Failure states tint
            // both texts red, success grays the label, auditing is green, and pending, cancelled
            // and unknown states are yellow; outside failures the amount stays black. Several
            // states share a label, for example AuditFailure and both AuditCashPay failures.
            // getTopActivity must return an activity while bind runs.
            when (`data`.CashState) {
                WithdrawState.Unkown -> {
                    setStatus(holder, "未知", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_yellow), ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_black))
                }
                WithdrawState.Auditing -> {
                    setStatus(holder, "审核中", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_green), ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_black))
                }
                WithdrawState.Cancel -> {
                    setStatus(holder, "取消", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_yellow), ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_black))
                }
                WithdrawState.AuditFailure -> {
                    setStatus(holder, "审核失败", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_red), ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_red))
                }
                WithdrawState.DrawCashing -> {
                    setStatus(holder, "提现中", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_yellow), ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_black))
                }
                WithdrawState.DrawCashFailure -> {
                    setStatus(holder, "提现失败", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_red), ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_red))
                }
                WithdrawState.DrawCashSuccess -> {
                    setStatus(holder, "提现成功", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_gray), ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_black))
                }
                WithdrawState.DefrayingCashPay -> {
                    setStatus(holder, "待支付", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_yellow), ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_black))
                }
                WithdrawState.AuditCashPay_Failed_Not_Refunded -> {
                    setStatus(holder, "审核失败", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_red), ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_red))
                }
                WithdrawState.AuditCashPay_Failed_Refunded -> {
                    setStatus(holder, "审核失败", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_red), ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_red))
                }
                WithdrawState.DefrayingCashPay_Failed_Balance -> {
                    setStatus(holder, "提现失败", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_red), ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_red))
                }
                WithdrawState.DefrayingCashPay_Failed_Account -> {
                    setStatus(holder, "提现失败", ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_red), ContextCompat.getColor(ActivityStackManager.getTopActivity()!!, R.color.text_red))
                }

            }
        }
    }

}
