/*
 * Shows the outcome of one withdrawal request. newInstance stores the withdrawal id in the
 * arguments, and initView reads it back, starts a looping GIF loader and requests the details from
 * AdCampApiClientDataManager. When the response arrives, its CashState selects one of three
 * renderers. Each renderer hides the loader, reveals the content container and sets the state
 * icon, title, colour and description, after which the amount, submit time and channel lines are
 * filled in. A failed or timed-out request only shows a toast and logs the error, so the loader
 * stays visible. Separately, a banner ad is loaded into fl_banner when the entry config allows it.
 */
package com.miroto.appshare.fragment.withdraw

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.R
import com.miroto.appshare.controller.AdEntryConfig
import com.miroto.appshare.data.enums.MaskPosition
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.pxToDp
import com.miroto.mumulibrary.extentions.runBlockOnMainThread
import com.miroto.mumulibrary.extentions.screenWidth
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.sdk.reward.AdHelper
import com.miroto.utillibrary.widget.TopToolBar
import com.melnerex.apiclient.apis.adcamp.enums.ThirdPaymentChannel
import com.melnerex.apiclient.apis.adcamp.enums.WithdrawState
import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawDetailsRsp
import java.util.concurrent.TimeUnit

class WithdrawState2Fragment : BaseFragment() {

    /**
     * Switches from the loader to the content and shows the in-progress icon and text. All three
     * still-pending states in initView share this renderer.
     */
    @SuppressLint("SetTextI18n")
    private fun showAuditing(rsp: UserWithdrawDetailsRsp) {
        getView()!!.findViewById<ImageView>(R.id.iv_loading)!!.setVisibility(View.GONE)
        getView()!!.findViewById<LinearLayout>(R.id.ll_container)!!.setVisibility(View.VISIBLE)
        getView()!!.findViewById<ImageView>(R.id.iv_state)!!.setImageResource(R.mipmap.icon_withdraw_state_audit2)
        getView()!!.findViewById<TextView>(R.id.tv_state)!!.setText("审核中")
        getView()!!.findViewById<TextView>(R.id.tv_state)!!.setTextColor(Color.parseColor("#4EB3F1"))
        getView()!!.findViewById<TextView>(R.id.tv_state_desc)!!.setText("您的提现申请已提交")
    }

    @SuppressLint("SetTextI18n")
    private fun showSuccess(rsp: UserWithdrawDetailsRsp) {
        getView()!!.findViewById<ImageView>(R.id.iv_loading)!!.setVisibility(View.GONE)
        getView()!!.findViewById<LinearLayout>(R.id.ll_container)!!.setVisibility(View.VISIBLE)
        getView()!!.findViewById<ImageView>(R.id.iv_state)!!.setImageResource(R.mipmap.icon_withdraw_done2)
        getView()!!.findViewById<TextView>(R.id.tv_state)!!.setText("已到账")
        getView()!!.findViewById<TextView>(R.id.tv_state)!!.setTextColor(Color.parseColor("#4CC475"))
        getView()!!.findViewById<TextView>(R.id.tv_state_desc)!!.setText("提现成功")
    }

    /**
     * Switches the layout in the same way as the other renderers, but with the failure icon. The
     * reason line is made visible only when the reason is non-null, so a null Remark leaves
     * tv_fail_reason as the layout defines it, while the description always shows the generic
     * failure text.
     */
    @SuppressLint("SetTextI18n")
    private fun showFailure(rsp: UserWithdrawDetailsRsp, reason: String?) {
        getView()!!.findViewById<ImageView>(R.id.iv_loading)!!.setVisibility(View.GONE)
        getView()!!.findViewById<LinearLayout>(R.id.ll_container)!!.setVisibility(View.VISIBLE)
        getView()!!.findViewById<ImageView>(R.id.iv_state)!!.setImageResource(R.mipmap.icon_withdraw_state_fail2)
        getView()!!.findViewById<TextView>(R.id.tv_state)!!.setText("提现失败")
        getView()!!.findViewById<TextView>(R.id.tv_state)!!.setTextColor(Color.parseColor("#F74747"))
        if (reason != null) {
            getView()!!.findViewById<TextView>(R.id.tv_fail_reason)!!.setVisibility(View.VISIBLE)
            getView()!!.findViewById<TextView>(R.id.tv_fail_reason)!!.setText("失败原因：$reason")
        }
        getView()!!.findViewById<TextView>(R.id.tv_state_desc)!!.setText("提现失败")
    }

    /**
     * Sets the toolbar title and makes its left button pop this fragment. Clicks on the title and
     * the right button do nothing.
     */
    private fun initTopBar() {
        getView()!!.findViewById<TopToolBar>(R.id.top_tool_bar)!!.setTitle("提现")
        getView()!!.findViewById<TopToolBar>(R.id.top_tool_bar)!!.setOnTopBarClickListener(object :
            TopToolBar.OnTopBarClickListener {
            override fun onTitleClick(v: View?) {
            }

            override fun onLeftClick(v: View?) {
                pop()
            }

            override fun onRightClick(v: View?) {
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_withdraw_state2
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun initView(view: View) {
        initTopBar()
        getView()?.findViewById<TextView>(R.id.tv_withdraw_state_ok)?.setOnClickDebounced {
            pop()
        }
        // Reads the id under the same key that newInstance writes. If the key is absent,
        // Bundle.getLong returns 0, and requireArguments throws when no arguments were set at all.
        val withdrawId = requireArguments().getLong("withdraw_id")

        // The GIF keeps playing until one of the renderers hides it, so it stays on screen after a
        // failed request.
        Glide.with(getView()!!.findViewById<ImageView>(R.id.iv_loading)!!).asGif()
            .load(R.drawable.on_loading)
            .into(getView()!!.findViewById<ImageView>(R.id.iv_loading)!!)

        // The request fails with an error if no result arrives within 10 seconds, and RxLifecycle
        // disposes it together with this fragment. Both lambdas below change views.
        AdCampApiClientDataManager.getUserWithdrawDetails(withdrawId)
            .observeIO()
            .timeout(10, TimeUnit.SECONDS)
            .bindToLifecycle(this@WithdrawState2Fragment)
            .iOToMain()
            .subscribe({
                // The three pending states go to showAuditing. The three audit failures show the
                // server's Remark as the reason, while the payout failures use fixed messages. Any
                // state not listed here shows a toast and closes the screen.
                when (it.CashState) {
                    WithdrawState.Auditing, WithdrawState.DrawCashing, WithdrawState.DefrayingCashPay ->
                        showAuditing(it)
                    WithdrawState.AuditFailure, WithdrawState.AuditCashPay_Failed_Not_Refunded, WithdrawState.AuditCashPay_Failed_Refunded ->
                        showFailure(it, it.Remark)
                    WithdrawState.DrawCashFailure ->
                        showFailure(it, "到账失败，请重新申请，或点击下方按钮联系客服")
                    WithdrawState.DefrayingCashPay_Failed_Account ->
                        showFailure(it, "你填写的实名信息不是真实姓名！")
                    WithdrawState.DefrayingCashPay_Failed_Balance ->
                        showFailure(it, "余额不足，请联系客服！")
                    WithdrawState.DrawCashSuccess ->
                        showSuccess(it)
                    else -> {
                        ToastUtils.showText("提现状态未知，请联系客服")
                        pop()
                    }
                }
                // This runs after the state branch, so the summary lines are set whatever the
                // outcome. AmountToCredit and CreateTime are inserted exactly as received, without
                // formatting.
                getView()!!.findViewById<TextView>(R.id.tv_order_amount)!!.setText("订单金额：${it.AmountToCredit}元")
                getView()!!.findViewById<TextView>(R.id.tv_submit_time)!!.setText("提交时间：${it.CreateTime}")
                // Only WeChatPay and AliPay get a label. Any other channel leaves the prefix
                // followed by an empty name.
                getView()!!.findViewById<TextView>(R.id.tv_withdraw_channel)!!.setText("提现方式：" + when (it.ThirdChannel) {
                    ThirdPaymentChannel.WeChatPay -> "微信"
                    ThirdPaymentChannel.AliPay -> "支付宝"
                    else -> ""
                })

            }, {
                // Handles network errors and the 10-second timeout in the same way, and the screen
                // stays on the loader.
                ToastUtils.showText("获取信息失败，请稍后重试")
                Log.error(it)
            })
        if (AdEntryConfig.shouldShowEntryAd(MaskPosition.BannerShow)) {
            // Banner spans the screen width (in dp) with half of it as height
            val w = pxToDp(requireContext(), screenWidth.toFloat()).toFloat()
            AdHelper.loadBanner(
                getString(R.string.csj_withdraw_banner_codeid),
                w, w / 2
            ) { csjAd, _, _ ->
                runBlockOnMainThread {
                    // The lookup is null-safe, so the banner is skipped silently when the
                    // container is missing.
                    view.findViewById<FrameLayout>(R.id.fl_banner)?.let { fl ->
                        val lp = fl.layoutParams
                        // The container is 32 dp narrower than the requested width but keeps the
                        // requested height. With w = 360 it becomes 328 by 180 dp, converted to
                        // pixels.
                        lp.width = dpToPx(w - 32)
                        lp.height = dpToPx(w / 2)
                        fl.layoutParams = lp

                        // Clearing the container first means it holds a single ad view even if the
                        // callback fires again.
                        fl.removeAllViews()
                        fl.addView(csjAd)
                        fl.visibility = View.VISIBLE
                    }
                }

            }
        }

    }

    companion object {
        /**
         * The id must be stored under the same key that initView reads.
         */
        fun newInstance(withdrawId: Long): WithdrawState2Fragment {
            val args = Bundle()
            args.putLong("withdraw_id", withdrawId)
            val fragment = WithdrawState2Fragment()
            fragment.arguments = args
            return fragment
        }
    }
}
