/*
 * Shows the status of one withdrawal request, built through newInstance with the withdrawal id in
 * its arguments. initView starts a loading GIF and requests the withdrawal details with a
 * 10-second timeout bound to the fragment's lifecycle. On success, showState picks one of three
 * renderers from CashState. Each renderer hides the loader, reveals the container and fills a
 * three-step timeline of icons and texts. The payee fields are then filled for every state. On
 * error only a toast and a log entry are produced.
 */
package com.miroto.appshare.fragment.withdraw

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.R
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.util.ShareHelper
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.toast
import com.miroto.utillibrary.widget.TopToolBar
import com.melnerex.apiclient.apis.adcamp.enums.WithdrawState
import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawDetailsRsp
import kotlinx.android.synthetic.main.fragment_withdraw_state.*
import java.util.concurrent.TimeUnit

/**
 * 提现状态
 */

class WithdrawStateFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_withdraw_state

    @SuppressLint("SetTextI18n")
    private fun showAuditing(rsp: UserWithdrawDetailsRsp) {

        // Each renderer sets every shared header and timeline view itself, so none of them depends
        // on what another has set.
        iv_loading.visibility = View.GONE
        ll_container.visibility = View.VISIBLE

        this.tv_notice_header.setText("您的提现申请已提交")

        this.tv_to_account_notice.setText("预计1个工作日内到账")

        this.tv_header.setBackgroundResource(R.mipmap.bg_withdraw_state_header_audit)

        this.tv_header.setText("当前状态：审核中")

        // 未到账 审核中

        this.iv_body_notice_1.setImageResource(R.mipmap.icon_withdraw_state_done)

        // Steps one and two both show CreateTime because no audit time exists yet; step three is a
        // fixed estimate.
        val body1 = rsp.CreateTime + " 申请提现"
        this.tv_body_notice_1.setText(body1)

        this.iv_body_notice_2.setImageResource(R.mipmap.icon_withdraw_state_audit)

        val body2 = rsp.CreateTime + " 正在审核"
        this.tv_body_notice_2.setText(body2)

        this.iv_body_notice_3.setImageResource(R.mipmap.icon_withdraw_state_un_do)

        val body3 = "预计到账：2个工作日内（节假日顺延）"
        this.tv_body_notice_3.setText(body3)

    }

    @SuppressLint("SetTextI18n")
    private fun showArrived(rsp: UserWithdrawDetailsRsp) {

        iv_loading.visibility = View.GONE
        ll_container.visibility = View.VISIBLE

        this.tv_notice_header.setText("您的提现申请已到账")

        this.tv_to_account_notice.setText("")

        this.tv_header.setBackgroundResource(R.mipmap.bg_withdraw_state_header_done)

        this.tv_header.setText("当前状态：已到账")

        // 已经到账

        this.iv_body_notice_1.setImageResource(R.mipmap.icon_withdraw_state_done)

        val body1 = rsp.CreateTime + " 申请提现"
        this.tv_body_notice_1.setText(body1)

        this.iv_body_notice_2.setImageResource(R.mipmap.icon_withdraw_state_done)

        // Each of the three timestamps is prefixed to its label, e.g. a CreateTime of "X" gives "X
        // 申请提现".
        val body2 = rsp.AuditedTime + " 审核通过"
        this.tv_body_notice_2.setText(body2)

        this.iv_body_notice_3.setImageResource(R.mipmap.icon_withdraw_state_done)

        val body3 = rsp.GetCashTime + " 已到账"
        this.tv_body_notice_3.setText(body3)

    }

    @SuppressLint("SetTextI18n")
    private fun showFailure(rsp: UserWithdrawDetailsRsp, reason: String? = null) {

        iv_loading.visibility = View.GONE
        ll_container.visibility = View.VISIBLE

        this.tv_notice_header.setText("您的提现申请已提交")

        this.tv_to_account_notice.setText("")

        this.tv_header.setBackgroundResource(R.mipmap.bg_withdraw_state_header_fail)

        this.tv_header.setText("当前状态：提现失败")

        this.iv_body_notice_1.setImageResource(R.mipmap.icon_withdraw_state_done)

        val body1 = rsp.CreateTime + " 申请提现"
        this.tv_body_notice_1.setText(body1)

        this.iv_body_notice_2.setImageResource(R.mipmap.icon_withdraw_state_fail)

        // Steps two and three both use AuditedTime, so the failure timeline shows the same time
        // twice.
        val body2 = rsp.AuditedTime + " 审核失败"
        this.tv_body_notice_2.setText(body2)

        this.iv_body_notice_3.setImageResource(R.mipmap.icon_withdraw_state_fail)

        val body3 = rsp.AuditedTime + " 提现失败"
        this.tv_body_notice_3.setText(body3)

        // 优先显示服务端返回的原因，其次显示传入的原因
        if (!rsp.Remark.isNullOrEmpty()) {
            // For example, a call from the AuditFailure branch passes no reason, so a blank Remark
            // falls through to the contact prompt below.
            this.tv_fail_reason.setText("提现失败原因：" + rsp.Remark)
        } else if (!reason.isNullOrEmpty()) {
            this.tv_fail_reason.setText("提现失败原因：" + reason)
        } else {
            this.tv_fail_reason.setText("了解失败原因？请点击下方按钮，联系客服")
        }


    }

    @SuppressLint("CheckResult")
    override fun initView(view: View) {
        // requireArguments throws if the fragment has no arguments, and a missing key yields 0L;
        // the key must match the one newInstance writes.
        val id = requireArguments().getLong("withdraw_id")

        setupToolBar()

        Glide.with(iv_loading).asGif().load(R.drawable.on_loading).into(this.iv_loading)

        // A response slower than 10 seconds ends in a timeout error, which goes to onLoadError.
        // bindToLifecycle ties the subscription to this fragment's lifecycle, so results arriving
        // after it ends are not delivered to the views.
        AdCampApiClientDataManager.getUserWithdrawDetails(id).observeIO().timeout(10, TimeUnit.SECONDS)
                .bindToLifecycle(this)
                .iOToMain()
                .subscribe({
                    showState(it)
                }, {
                    // The qualified this refers to the fragment instead of the lambda's receiver.
                    this@WithdrawStateFragment.onLoadError(it)
                })
        // 获取提现详情

    }

    private fun setupToolBar() {
        this.top_tool_bar.setTitle("提现状态")
        this.top_tool_bar.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onRightClick(v: View?) {

            }

            override fun onLeftClick(v: View?) {
                // The left toolbar button leaves this screen; the right button and the title do
                // nothing.
                pop()
            }

            override fun onTitleClick(v: View?) {

            }
        })

        // This is the contact button that the failure prompt texts point the user to.
        this.iv_withdraw_state_contact.setOnClickListener {
            ShareHelper.openCustomerService(requireContext())
        }

    }

    private fun showState(rsp: UserWithdrawDetailsRsp) {
        when (rsp.CashState) {
            // Three in-progress states share the auditing view.
            WithdrawState.Auditing, WithdrawState.DrawCashing, WithdrawState.DefrayingCashPay -> {
                // 用户审核中
                showAuditing(rsp)
            }
            // These failures pass no reason, so the text comes from Remark or the generic contact
            // prompt.
            WithdrawState.AuditFailure, WithdrawState.AuditCashPay_Failed_Not_Refunded, WithdrawState.AuditCashPay_Failed_Refunded -> {
                // 审核失败
                showFailure(rsp)
            }
            // These three failures each pass a fixed reason, which shows only when the server
            // Remark is empty.
            WithdrawState.DrawCashFailure -> {
                // 代发失败
                showFailure(rsp, "到账失败，请重新申请，或点击下方按钮联系客服")
            }
            WithdrawState.DefrayingCashPay_Failed_Account -> {
                // 代发失败-账户信息错误
                showFailure(rsp, "提现账号填写错误！")
            }
            WithdrawState.DefrayingCashPay_Failed_Balance -> {
                // 代发失败-余额不足
                showFailure(rsp, "余额不足，请联系客服！")
            }
            WithdrawState.DrawCashSuccess -> {
                // 代发成功
                showArrived(rsp)
            }
            else -> {
                "提现状态未知，请联系客服".toast()
                // An unmapped state leaves the loader showing and the container in its layout
                // state, and pops the screen.
                pop()
            }
        }
        // These fields are set after the when, so they run for every branch, the unknown one
        // included.
        this.tv_realName.setText(rsp.ThirdPayeeRealName)
        this.tv_account.setText(rsp.ThirdPayeeAccount)
        this.tv_batch_no.setText(rsp.BatchNo)
    }

    private fun onLoadError(e: Throwable) {
        "获取信息失败，请稍后重试".toast()
        // No renderer runs on error, so the loader stays visible and the user must reopen the
        // screen to retry.
        Log.error(e)
    }


    companion object {

        /**
         * The id is stored under "withdraw_id", the same key initView reads back.
         */
        fun newInstance(withDrawId: Long): WithdrawStateFragment {
            val args = Bundle()
            args.putLong("withdraw_id", withDrawId)
            val fragment = WithdrawStateFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
