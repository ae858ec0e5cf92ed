/*
 * Shows a withdrawal screen where the user picks a withdrawal threshold and a payout channel
 * (WeChat or Alipay), then submits a cash-out request. Threshold items come from two zipped server
 * lists. They are sorted by threshold and shown in a grid, and the selected item drives the remark
 * text, the task-rule list and the apply button state. Account balance and the remaining
 * withdrawal-card count arrive through onChanged, because this fragment registers itself as an
 * observer in initPresenter. The apply button's text doubles as state: only when
 * refreshApplyButton sets it to a channel label does a click fetch pay-account info and submit,
 * opening a binding dialog first if account details are missing. A successful submission refreshes
 * the balance and the list, then opens WithdrawStateFragment.
 */
package com.miroto.appshare.fragment.withdraw

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.R
import com.miroto.appshare.adapter.WithdrawChooseNumAdapter
import com.miroto.appshare.adapter.WithdrawChooseNumAdapter.WithdrawChooseNumItem
import com.miroto.appshare.controller.AdEntryConfig
import com.miroto.appshare.data.enums.MaskPosition
import com.miroto.appshare.data.enums.TriggeredPosition
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.home.WelcomePacketManager
import com.miroto.appshare.home.WithdrawPresenter
import com.miroto.appshare.recyclerview.adapter.ActivityWithdrawAdapter
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.logError
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.runOnMainThread
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.mumulibrary.extentions.showText
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.recyclerview.countdown.CountDownCenter
import com.miroto.mumulibrary.recyclerview.countdown.CountDownCenterImpl
import com.miroto.mumulibrary.widget.LoadDialogView
import com.miroto.utillibrary.widget.TopToolBar
import com.melnerex.apiclient.apis.adcamp.enums.ThirdPaymentChannel
import com.melnerex.apiclient.apis.adcamp.enums.WithdrawalAuditType
import com.melnerex.apiclient.apis.adcamp.models.ActivityWithdrawalRuleRsp
import com.melnerex.apiclient.apis.adcamp.models.UserAccountInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawSettingRsp
import kotlinx.android.synthetic.main.fragment_withdraw.*
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Acts as click listener for the channel icons, item-click listener for the threshold grid and
 * observer for account data; onChanged takes Any? because it handles UserAccountInfoRsp and Int
 * payloads and ignores anything else.
 */
class WithdrawFragment : BaseFragment(), View.OnClickListener , AdapterView.OnItemClickListener ,
    Observer<Any?> {
    private lateinit var presenter: WithdrawPresenter
    /**
     * These labels serve both as the apply button's visible text and as the marker bindApplyButton
     * checks before submitting, so changing a label's text changes that gate too.
     */
    private val weChatLabel = "提现到微信"
    private val aliPayLabel = "提现到支付宝"
    private var adapter: WithdrawChooseNumAdapter? = null
    /**
     * Each successful loadWithdrawData replaces this list wholesale; onItemClick then mutates its
     * isChecked flags in place before handing it back to the grid adapter.
     */
    private var itemList = ArrayList<WithdrawChooseNumItem>()
    /**
     * Countdown helper shared with withdrawAdapter; it is bound to the rule list in initView and
     * unbound in onDestroy.
     */
    private val recyclerHelper: CountDownCenter by lazy { CountDownCenterImpl(1000, false) }
    private val withdrawAdapter: ActivityWithdrawAdapter by lazy {  ActivityWithdrawAdapter( this@WithdrawFragment, arrayListOf(),recyclerHelper) }
    /**
     * One shared loading dialog, shown only when loadWithdrawData is called with showLoadDialog
     * true.
     */
    private val loadDialog: LoadDialogView by lazy { LoadDialogView() }
    override fun getLayoutId(): Int {
        return R.layout.fragment_withdraw
    }




    /**
     * The presenter must exist before onSupportVisible calls loadWithdrawCardNum, since it is
     * lateinit. initPayChannels runs before any item is loaded, so its refreshApplyButton call
     * returns early on the null selectedItem; the button gets its label once loadWithdrawData
     * selects the first item.
     */
    override fun initView(view: View) {
        recyclerHelper.bind(recycler_withdraw_condition)
        initToolbar()
        initPresenter()
        initPayChannels()
        initRecycler()
        loadWithdrawData()
        initModifyLink()
        bindApplyButton()
    }



    @SuppressLint("SetTextI18n")
    override fun onChanged(t: Any?) {
        // Updates are dropped while the fragment is hidden; onSupportVisible asks for account info
        // and the card count again when it is shown.
        if (!isSupportVisible) return
        if (t is UserAccountInfoRsp) {
            try {
                tv_withdraw_num.setContent(String.format(Locale.US, "%.2f",t.UserBalance))
                tv_gold_coin_num.setContent(t.UserGoldCoinBalance.toString())
                // Shows the gold coins converted with the GoldToRmb rate from the global init
                // setting; for example, 1500 coins at a rate of 100 display as 15.00.
                tv_exchange_rate.setContent(String.format("%.2f", t.UserGoldCoinBalance.toDouble() / AdCampApiClientDataManager.globalInitSetting.AppSetting.GoldToRmb.toDouble()))
                // The balance may have changed, so the button can flip between the
                // insufficient-balance text and a channel label.
                refreshApplyButton()
            } catch (e: Exception) {
                e.logError()
            }
        } else if (t is Int) {
            try {
                // An Int payload is shown as the remaining withdrawal-card count.
                tv_withdraw_card_num.text = "剩余提现券${t}张"
            } catch (e: Exception) {
                e.logError()
            }
        }
    }





    /**
     * Treats the two channel icons as a radio pair: exactly one is selected, then the icons and
     * the apply button label are refreshed to match.
     */
    override fun onClick(v:View?) {
        when(v?.id){
            R.id.iv_withdraw_wechat->{
                iv_withdraw_wechat.isSelected = true
                iv_withdraw_alipay.isSelected = false
                refreshChannelIcons()
                refreshApplyButton()
            }
            R.id.iv_withdraw_alipay->{
                iv_withdraw_wechat.isSelected = false
                iv_withdraw_alipay.isSelected = true
                refreshChannelIcons()
                refreshApplyButton()
            }
        }
    }

    /**
     * Releases the countdown helper before the base teardown runs.
     */
    override fun onDestroy() {
        recyclerHelper.unbind()
        super.onDestroy()
    }
    /**
     * Single selection: only the tapped position stays checked and becomes selectedItem through
     * showRemarkAndSelect. A position outside the list leaves every item unchecked while
     * selectedItem keeps its old value.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        (0 until itemList.size).forEachIndexed { index, _ ->
            itemList[index].isChecked = index == position
            if ((itemList[index].isChecked)){ showRemarkAndSelect(itemList[index])}
        }
        // The adapter gets the same list back and redraws the checked state.
        adapter?.setItems(itemList)
        adapter?.notifyDataSetChanged()
    }
    override fun onSupportVisible() {
        super.onSupportVisible()
        // Fetches account info on each show; the isForceGetAccountInfo argument decides whether
        // the fetch is forced, and it counts as false when absent.
        setBusy(arguments?.getBoolean("isForceGetAccountInfo")?: false)
        // Asks the presenter for the withdrawal-card count again; initPresenter registered this
        // fragment as its observer.
        presenter.loadWithdrawCardNum()
    }

    //region properties
    private var selectedItem: WithdrawChooseNumItem? = null
    //endregion

    //region toolbar
    private fun initToolbar() {
        top_tool_bar.setTitle("提现")
        top_tool_bar.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
            override fun onRightClick(v: View?) {
            }

            override fun onLeftClick(v: View?) {
                // The back arrow leaves this fragment.
                pop()
            }

            override fun onTitleClick(v: View?) {
            }
        })
    }
    //endregion

    //region pay channels
    private fun initPayChannels() {
        // Each channel icon is shown and clickable only when it is enabled in the global
        // withdrawal settings; a hidden icon gets no listener.
        if (AdCampApiClientDataManager.globalInitSetting.CashWithdrawalItemSetting.AliPay) {
            iv_withdraw_alipay.visibility = View.VISIBLE
            iv_withdraw_alipay.setOnClickListener(this)
        } else {
            iv_withdraw_alipay.visibility = View.GONE
        }
        if (AdCampApiClientDataManager.globalInitSetting.CashWithdrawalItemSetting.WechatPay) {
            iv_withdraw_wechat.visibility = View.VISIBLE
            iv_withdraw_wechat.setOnClickListener(this)
        } else {
            iv_withdraw_wechat.visibility = View.GONE
        }
        //默认选中微信，没有微信就选支付宝
        if (iv_withdraw_wechat.visibility == View.VISIBLE) {
            // The default selection goes through onClick so the icons and the button label stay
            // consistent. With neither channel enabled nothing is selected, the apply button never
            // carries a channel label, and applying is impossible.
            onClick(iv_withdraw_wechat)
        } else if (iv_withdraw_alipay.visibility == View.VISIBLE) {
            onClick(iv_withdraw_alipay)

        }
    }

    /**
     * Only visible icons get their checked or unchecked image.
     */
    private fun refreshChannelIcons() {
        if (iv_withdraw_wechat.visibility == View.VISIBLE) {
            if (iv_withdraw_wechat.isSelected) {
                iv_withdraw_wechat.setImageResource(R.mipmap.icon_withdraw_checked_wechat)
            } else {
                iv_withdraw_wechat.setImageResource(R.mipmap.icon_withdraw_uncheck_wechat)
            }
        }
        if (iv_withdraw_alipay.visibility == View.VISIBLE) {
            if (iv_withdraw_alipay.isSelected) {
                iv_withdraw_alipay.setImageResource(R.mipmap.icon_withdraw_checked_alipay)
            } else {
                iv_withdraw_alipay.setImageResource(R.mipmap.icon_withdraw_uncheck_alipay)
            }
        }
    }
    //endregion

    //region recycler view
    private fun initRecycler() {
        val managerVertical = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false).apply {
            isSmoothScrollbarEnabled = true
        }
        recycler_withdraw_condition.layoutManager =managerVertical
        recycler_withdraw_condition.apply {
            // Nested scrolling is off so the list scrolls with its parent; fixed size tells
            // RecyclerView that item changes do not resize the view itself.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            adapter = withdrawAdapter
        }

    }
    //endregion

    //region busy
    private fun setBusy(forceUpdate:Boolean) {
        // Fetches only while this fragment is registered with WelcomePacketManager, which
        // initPresenter arranges; forceUpdate is passed through unchanged.
        if (WelcomePacketManager.isObserving(this)) {
            WelcomePacketManager.fetchUserAccountInfo(forceUpdate)
        }
    }

    //endregion

    //region data
    @SuppressLint("CheckResult")
    private fun loadWithdrawData(showLoadDialog: Boolean = true) {
        // showLoadDialog is true for the first load from initView and false for the silent refresh
        // after a successful apply.
        if (showLoadDialog) loadDialog.show(requireContext(), true)
        // zipWith waits for both the activity list and the normal withdrawal list and merges them
        // into one list of grid items; if either request fails, the whole load fails.
        AdCampApiClientDataManager.getActivityWithdrawalList().zipWith(AdCampApiClientDataManager.getNormalWithdrawalList()){ activityRspList, normalRspList->
            val finalList = arrayListOf<WithdrawChooseNumItem>()
            // 广告入口是否显示提现活动
            if (AdEntryConfig.shouldShowEntryAd(MaskPosition.AddActivityWithdrawList)) {
                // Activity items are added only when the ad entry config allows this mask
                // position; they carry their rule list and count as audited only for AuditType
                // Audit.
                val addActivityItems = activityRspList.map {
                    WithdrawChooseNumItem(
                        isChecked = false,
                        isNormal = false,
                        itemId = it.Id,
                        withdrawSill = it.WithdrawalSill,
                        remark = it.CashRemark ?: "",
                        ruleList = it.RouleList.toMutableList(),
                        isAudit = it.AuditType == WithdrawalAuditType.Audit
                    )
                }
                finalList.addAll(addActivityItems)
            }
            // Normal items are always added, always marked audited and have no rules, so
            // allTasksFinished is true for them and only the balance gates them.
            val normalItems = normalRspList.map {
                WithdrawChooseNumItem(
                    isChecked = false,
                    isNormal = true,
                    itemId = it.Id,
                    withdrawSill = it.Amount,
                    remark = it.CashRemark ?: "",
                    ruleList = arrayListOf(),
                    isAudit = true
                )
            }
            finalList.addAll(normalItems)

            //根据提现门槛从低到高排序
            if (finalList.size > 1) {
                // Sorts ascending by threshold; sortBy is stable, so equal thresholds keep
                // activity items ahead of normal ones. Example: an activity item at 5 and normal
                // items at 1 and 10 give the order 1, 5, 10.
                finalList.sortBy { it.withdrawSill }
            }
            //第一个选中
            if (finalList.size > 0) {
                // The cheapest item starts checked and selected. This runs inside the zip
                // function, which may run off the main thread, so showRemarkAndSelect posts its
                // view work to the main thread.
                finalList[0].isChecked = true
                showRemarkAndSelect(finalList[0])
            }
            return@zipWith finalList
        }.observeIO().timeout(15, TimeUnit.SECONDS)
            .bindToLifecycle(this)
            .iOToMain()
            .subscribe({
                // A new adapter is built for each load instead of updating the old one, and
                // onItemClick from then on changes selection within this new itemList.
                itemList = it
                adapter = WithdrawChooseNumAdapter(
                    requireContext()
                    , itemList
                    , R.layout.item_withdraw_choose_num_grid
                )
                withdraw_choose_num_grid_view.adapter = adapter
                withdraw_choose_num_grid_view.onItemClickListener = this
                if (showLoadDialog) loadDialog.dismiss()
            }, {
                // On failure or the 15-second timeout, the dialog is closed and a retry toast is
                // shown; the grid keeps its previous contents.
                if (showLoadDialog) loadDialog.dismiss()
                "加载异常，请稍后重试".showText()
                it.logError()
            })
    }

    private fun showRemarkAndSelect(item: WithdrawChooseNumItem) {
        // selectedItem is set at once on the calling thread so refreshApplyButton and
        // bindApplyButton see it; only the view updates are posted to the main thread.
        selectedItem = item
        runOnMainThread {
            tv_withdraw_remark?.text = item.remark
            // The rule list shows the conditions of the chosen item and is empty for normal items.
            withdrawAdapter.updateData(item.ruleList)
            withdrawAdapter.notifyDataSetChanged()
            refreshApplyButton()
        }
    }
    //endregion

    //region modify withdraw info
    private fun initModifyLink() {
        // Underlines the link text; the paint flags are overwritten rather than combined.
        tv_modify_withdraw_info.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        tv_modify_withdraw_info.paint.isAntiAlias = true
        tv_modify_withdraw_info.setOnClickDebounced {
            // Fetches current pay-account info with a 5-second timeout so the edit dialog can
            // prefill it. No withdrawId is passed, so the dialog opens in edit-only mode, and if
            // no channel is selected no dialog opens.
            AdCampApiClientDataManager.getPayAccountInfo()
                .observeIO()
                .timeout(5, TimeUnit.SECONDS)
                .bindToLifecycle(this@WithdrawFragment)
                .iOToMain()
                .subscribe({
                    if (iv_withdraw_wechat.isSelected) {
                        showWeChatDialog("修改微信提现信息", it)
                    } else if (iv_withdraw_alipay.isSelected) {
                        showAliPayDialog("修改支付宝提现信息", it)
                    }
                }, {
                    "获取信息失败，请稍后重试".showText()
                    it.logError()
                })
        }
    }
    //endregion

    //region apply withdraw
    private fun bindApplyButton() {
        iv_apply_withdraw.setOnClickDebounced {
            val applyView = this
            // The button text is the only gate: refreshApplyButton sets a channel label only when
            // every task is done and the balance covers the threshold, so any other text makes the
            // click a no-op.
            if (applyView.text != weChatLabel && applyView.text != aliPayLabel) {
                return@setOnClickDebounced
            }
            //region 获取账号信息（姓名、账号）
            AdCampApiClientDataManager.getPayAccountInfo().flatMap {
                //region 获取选择的提现门槛
                if (selectedItem == null) {
                    // Exceptions thrown in this flatMap abort the chain and reach the error
                    // handler below, which branches on the exact message text.
                    throw Exception("当前选中提现门槛数据为空")
                }
                val currentSelectedItem = selectedItem!!
                //endregion
                when (applyView.text) {
                    // The channel comes from the button label, which mirrors the icon that was
                    // selected at the last refresh.
                    weChatLabel -> {
                        //region 微信账户是否有真实姓名信息
                        if (it.WeChatRealName.isNullOrEmpty()) {
                            //未填写信息，引导填写
                            runOnMainThread {
                                // A missing real name opens the binding dialog on the main thread
                                // with the selected item's id, so binding also submits. The
                                // exception only stops this chain, and its error branch shows
                                // nothing.
                                showWeChatDialog(
                                    "请先绑定微信提现信息", it, currentSelectedItem.itemId
                                    , currentSelectedItem.isNormal
                                )
                            }
                            throw Exception("未绑定微信提现信息")
                        }
                        //endregion
                        AdCampApiClientDataManager.submitWithdrawApply(
                            currentSelectedItem.itemId, ThirdPaymentChannel.WeChatPay, currentSelectedItem.isNormal
                        )
                    }
                    aliPayLabel -> {
                        //region 支付宝账户是否有姓名和账号信息
                        if (it.AliPayAccount.isNullOrEmpty() || it.AliPayRealName.isNullOrEmpty()) {
                            //未填写信息，引导填写
                            runOnMainThread {
                                // Alipay needs both an account and a real name; missing either
                                // opens the binding dialog the same way as for WeChat.
                                showAliPayDialog("请先绑定支付宝提现信息", it, currentSelectedItem.itemId,
                                    currentSelectedItem.isNormal
                                )
                            }
                            throw Exception("未绑定支付宝提现信息")
                        }
                        //endregion
                        //region 申请提现
                        AdCampApiClientDataManager.submitWithdrawApply(
                            currentSelectedItem.itemId, ThirdPaymentChannel.AliPay, currentSelectedItem.isNormal
                        )
                        //endregion
                    }
                    else -> {
                        throw Exception("无效的渠道")
                    }
                }
            }//endregion
                .observeIO()
                .timeout(10, TimeUnit.SECONDS)
                .bindToLifecycle(this@WithdrawFragment)
                .iOToMain()
                .subscribe({
                    //提现方式申请成功
                    onApplySuccess(it)
                }, {
                    // The three binding and channel cases stay silent because a dialog already
                    // explains the first two. The submit and account-fetch cases are matched by
                    // exact text and are not thrown in this method; anything unmatched, such as a
                    // timeout, is only logged.
                    when (it.message) {
                        "当前选中提现门槛数据为空" -> {
                            "获取信息失败，请重启试试".showText()
                        }
                        "未绑定微信提现信息" -> {

                        }
                        "未绑定支付宝提现信息" -> {

                        }
                        "无效的渠道" -> {

                        }
                        "提交一般提现申请失败" -> {
                            "提交提现申请失败，请稍后重试".showText()
                        }
                        "提交活动提现申请失败" -> {
                            "提交提现申请失败，请稍后重试".showText()
                        }
                        "获取支付账户信息失败" -> {
                            "获取支付账户信息失败，请稍后重试".showText()
                        }
                        else -> {

                        }
                    }
                    it.logError()
                })
        }
    }

    
    /**
     * 提现申请成功
     */
    private fun onApplySuccess(rsp: AdCampApiClientDataManager.SubmitWithdrawApplyRsp) {
        //刷新余额
        setBusy(true)
        //刷新提现列表
        loadWithdrawData(false)
        //提交申请成功后，页面跳转
        startAnotherTopFragment(WithdrawStateFragment.newInstance(rsp.Id))

        // Posts WithDrawTriggered on the triggered_display channel so listeners there can react to
        // the completed withdrawal.
        LiveEventBus.get().getChannel("triggered_display", TriggeredPosition::class.java)
            .post(TriggeredPosition.WithDrawTriggered)
    }


    //endregion

    //region alipay dialog
    /**
     * 显示支付宝填写弹窗
     *
     * @param dialogTitle 弹窗标题文本
     * @param rsp 提现设置响应实体，包含账户设置信息（如支付宝姓名、账号等）
     * @param withdrawId 本次提现申请的ID，若大于0则点击按钮时自动发起提现申请
     */
    private fun showAliPayDialog(
        dialogTitle: String, rsp: UserWithdrawSettingRsp, withdrawId: Long = 0L, isNormal: Boolean = false,
    ) {
        // The dialog is hosted by the top activity from ActivityStackManager, and the !! throws if
        // there is none.
        val dialog = MaterialDialog(ActivityStackManager.getTopActivity()!!)
                .title(text = dialogTitle)
                .customView(R.layout.dialog_alipay_settings, scrollable = true, horizontalPadding = true)
                .apply {
                    if (withdrawId > 0) {
                        // 有提现申请时：点击"绑定并提现"按钮，读取输入内容，绑定支付宝账户后立即发起提现申请
                        positiveButton(text = "绑定并提现") {
                            //region 弹框
                            readAliPayInput(it) { aliPayRealName, AlipayAccount ->
                                //region 设置支付宝
                                AdCampApiClientDataManager.setAliPayAccountInfo(aliPayRealName, AlipayAccount).flatMap {
                                    // Binding must succeed before the withdrawal is submitted with
                                    // the same channel and isNormal flag; a failed bind becomes
                                    // the "绑定失败" error handled below.
                                    return@flatMap if (it.isSuccess) {
                                        AdCampApiClientDataManager.submitWithdrawApply(
                                            withdrawId, ThirdPaymentChannel.AliPay, isNormal
                                        )
                                    } else {
                                        throw Exception("绑定失败")
                                    }
                                }.observeIO()
                                    .iOToMain()
                                    .bindToLifecycle(this@WithdrawFragment)
                                    .subscribe({
                                        //提现方式申请成功
                                        onApplySuccess(it)
                                    }, { t ->
                                        t.logError()
                                        // Unmatched errors are logged without a toast.
                                        when (t.message) {
                                            "绑定失败" -> {
                                                "绑定失败，请稍后重试".showText()
                                            }
                                            "提交一般提现申请失败" -> {
                                                "提交提现申请失败，请稍后重试".showText()
                                            }
                                            "提交活动提现申请失败" -> {
                                                "提交提现申请失败，请稍后重试".showText()
                                            }
                                            else -> {

                                            }
                                        }
                                    })
                                //endregion
                            }
                            //endregion
                        }
                    } else {
                        // 无提现申请时：点击"确定修改"按钮，读取输入内容并更新支付宝账户信息
                        positiveButton(text = "确定修改") {
                            //region 弹框
                            readAliPayInput(it) { aliPayRealName, AlipayAccount ->
                                //region 验证并设置
                                //region 是否修改
                                if ((aliPayRealName == rsp.AliPayRealName) && (AlipayAccount == rsp.AliPayAccount)) {
                                    "修改成功".showText()
                                    // An unchanged name and account skip the request but still
                                    // report success.
                                    return@readAliPayInput
                                }
                                //endregion
                                //region 修改
                                AdCampApiClientDataManager.setAliPayAccountInfo(aliPayRealName, AlipayAccount)
                                        .observeIO()
                                        .iOToMain()
                                        .bindToLifecycle(this@WithdrawFragment)
                                        .subscribe({
                                            // A false isSuccess from the server and a request
                                            // error both produce the same failure toast.
                                            if (it.isSuccess) {
                                                "修改成功".showText()
                                            } else {
                                                "修改失败，请稍后重试".showText()
                                            }
                                        }, {
                                            it.logError()
                                            "修改失败，请稍后重试".showText()
                                        })
                                //endregion
                                //endregion
                            }
                            //endregion
                        }
                    }
                    // 设置对话框的取消按钮
                    negativeButton(text = "取消")
                    // 将对话框的生命周期与当前Fragment绑定
                    lifecycleOwner(this@WithdrawFragment)
                    show()
                }
        // Prefills the saved values; a null field leaves its input empty.
        dialog.getCustomView().apply {
            // 从对话框的自定义视图中获取支付宝真实姓名输入框
            rsp.AliPayRealName?.let {
                findViewById<EditText>(R.id.et_alipay_real_name).setText(it)
            }
        // 从对话框的自定义视图中获取支付宝账户输入框
            rsp.AliPayAccount?.let {
                findViewById<EditText>(R.id.et_alipay_account).setText(it)
            }
        }
    }

    /**
     * Reads both inputs trimmed and calls function only when validation passes. For example, an
     * account made only of spaces trims to empty, shows the empty-account toast, and nothing is
     * sent.
     */
    private fun readAliPayInput(it: MaterialDialog, function: (aliPayRealName: String, AlipayAccount: String) -> Unit) {
        val aliAccountET = it.getCustomView().findViewById<EditText>(R.id.et_alipay_account)
        val realNameET = it.getCustomView().findViewById<EditText>(R.id.et_alipay_real_name)
        val currentAliPayRealName = realNameET.text.toString().trim()
        val currentAliPayAccount = aliAccountET.text.toString().trim()
        if (validateNameAndAccount(currentAliPayRealName, currentAliPayAccount)) {
            function(currentAliPayRealName, currentAliPayAccount)
        }
    }
    //endregion

    //region wechat dialog
    private fun showWeChatDialog(
            dialogTitle: String, rsp: UserWithdrawSettingRsp, withdrawId: Long = 0L, isNormal: Boolean = false
    ) {
        // Uses the same two modes as the Alipay dialog, but the account is never typed: after the
        // name is validated, WeChat authorization supplies it.
        val dialog = MaterialDialog(ActivityStackManager.getTopActivity()!!).title(text = dialogTitle)
            .customView(R.layout.dialog_wechat_settings, scrollable = true, horizontalPadding = true)
            .apply {
                if (withdrawId > 0) {
                    // 有提现申请时：点击"绑定并提现"按钮，读取输入内容，绑定微信账户后立即发起提现申请
                    positiveButton(text = "绑定并提现") {
                        //region 绑定微信
                        readWeChatInput(it) { realName ->
                            authWeChatWith { account ->
                                AdCampApiClientDataManager.setWeChatAccountInfo(realName, account)
                                    .flatMap {
                                        // Binding must succeed before the withdrawal is submitted
                                        // on the WeChat channel with the same isNormal flag.
                                        return@flatMap if (it.isSuccess) {
                                            AdCampApiClientDataManager.submitWithdrawApply(
                                                withdrawId, ThirdPaymentChannel.WeChatPay, isNormal
                                            )
                                        } else {
                                            throw Exception("绑定失败")
                                        }
                                    }.observeIO()
                                    .iOToMain()
                                    .bindToLifecycle(this@WithdrawFragment)
                                    .subscribe({
                                        //提现方式申请成功
                                        onApplySuccess(it)
                                    }, { t ->
                                        t.logError()
                                        when (t.message) {
                                            "绑定失败" -> {
                                                "绑定失败，请稍后重试".showText()
                                            }
                                            "提交一般提现申请失败" -> {
                                                "提交提现申请失败，请稍后重试".showText()
                                            }
                                            "提交活动提现申请失败" -> {
                                                "提交提现申请失败，请稍后重试".showText()
                                            }
                                            else -> {

                                            }
                                        }
                                    })
                            }
                        }
                        //endregion
                    }
                } else {
                    // 无提现申请时：点击"确定修改"按钮，读取输入内容并更新微信账户信息
                    positiveButton(text = "确定修改") {
                        // Authorization runs before the comparison, so the user goes through
                        // WeChat even when the entry is unchanged; when both the typed name and
                        // the authorized account match the saved values, nothing is sent.
                        readWeChatInput(it) { realName ->
                            authWeChatWith { account ->
                                //region 姓名和账号都没变就不修改
                                if (realName == rsp.WeChatRealName && account == rsp.WeChatAccount) {
                                    "修改成功".showText()
                                    return@authWeChatWith
                                }
                                //endregion
                                //region 修改
                                AdCampApiClientDataManager.setWeChatAccountInfo(realName, account)
                                        .timeout(10, TimeUnit.SECONDS)
                                        .iOToMain()
                                        .bindToLifecycle(this@WithdrawFragment)
                                        .subscribe({
                                            // Unlike the Alipay edit path, this request has a
                                            // 10-second timeout, and a timeout lands in the error
                                            // branch.
                                            if (it.isSuccess) {
                                                "修改成功".showText()
                                            } else {
                                                "修改失败，请稍后重试".showText()
                                            }
                                        }, {
                                            it.logError()
                                            "修改失败，请稍后重试".showText()
                                        })
                                //endregion
                            }
                        }
                    }
                }
                negativeButton(text = "取消")
                lifecycleOwner(this@WithdrawFragment)
                show()
            }


        // Only the real name is prefilled, into the et_wechat_real_name input; the account comes
        // from authorization instead.
        val aliAccountET = dialog.getCustomView().findViewById<EditText>(R.id.et_wechat_real_name)
        rsp.WeChatRealName?.let {
            aliAccountET.setText(it )

        }
    }

    /**
     * Trims the name and calls function only when the result is non-empty.
     */
    private fun readWeChatInput(it: MaterialDialog, function: (weChatRealName: String) -> Unit) {
        val realNameET = it.getCustomView().findViewById<EditText>(R.id.et_wechat_real_name)
        val currentWeChatRealName = realNameET.text.toString().trim()
        if (validateName(currentWeChatRealName)) {
            function(currentWeChatRealName)
        }
    }

    /**
     * 微信授权，成功后在主线程回调微信的 userID
     */
    private fun authWeChatWith(function: (account: String) -> Unit) {
        val waitDialog = LoadDialogView()
        // Uses the ShareSDK WeChat platform; the listener set here handles the outcome of
        // authorize() below.
        val wechat = ShareSDK.getPlatform(Wechat.NAME)
        wechat.setPlatformActionListener(object : PlatformActionListener {
            // Cancel and error only show a toast, so the pending bind or edit is dropped.
            override fun onCancel(platform: Platform?, action: Int) {
                waitDialog.dismiss()
                "微信验证已取消".showText()
            }

            @SuppressLint("CheckResult")
            override fun onComplete(platform: Platform?, action: Int, res: HashMap<String, Any>?) {
                waitDialog.dismiss()
                runOnMainThread {
                    // The account passed on is the userID stored in the platform's db after
                    // authorization; the callback runs on the main thread because it shows toasts
                    // and subscribes to requests.
                    function(platform!!.db["userID"])
                }
            }

            override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
                waitDialog.dismiss()
                "微信验证失败".showText()
            }
        })
        wechat.authorize()
    }
    //endregion

    //region common
    private fun initPresenter() {
        // Passes this fragment as observer to the presenter's card-count source and to
        // WelcomePacketManager; setBusy depends on the second registration.
        presenter = WithdrawPresenter(this@WithdrawFragment)
        presenter.observeWithdrawCardNum(this@WithdrawFragment)
        WelcomePacketManager.addObserver(this@WithdrawFragment)
    }

    private fun validateNameAndAccount(
        aliPayRealName: String?,
        AlipayAccount: String?
    ): Boolean {
        // The name is checked first, so when both are empty only the name toast shows.
        when {
            aliPayRealName.isNullOrEmpty() -> {
                "姓名不能为空".showText()
                return false
            }
            AlipayAccount.isNullOrEmpty() -> {
                "账号不能为空".showText()
                return false
            }
            else -> {
                return true
            }
        }
    }

    private fun validateName(aliPayRealName: String?): Boolean {
        when {
            aliPayRealName.isNullOrEmpty() -> {
                "姓名不能为空".showText()
                return false
            }
            else -> {
                return true
            }
        }
    }

    private fun allTasksFinished(list: List<ActivityWithdrawalRuleRsp>): Boolean {
        //判断当前提现条件是否满足
        var canWithdraw = true
        // Any rule with FinshedTaskCount below FinshTaskCount makes the result false.
        // return@forEach only skips to the next rule, so the loop still visits every rule without
        // changing the answer. Example: rules at 3 of 5 and 2 of 2 give false, and an empty list
        // gives true.
        list.forEach {
            //当前条件是否完成
            if (it.FinshedTaskCount < it.FinshTaskCount) {
                canWithdraw = false
                return@forEach
            }
        }
        return canWithdraw
    }

    private fun refreshApplyButton() {
        // Nothing is evaluated until an item is selected.
        val currentSelectedItem = selectedItem ?: return
        val allTaskFinished = allTasksFinished(currentSelectedItem.ruleList)
        val withdrawSill = currentSelectedItem.withdrawSill
        if (!allTaskFinished) {
            iv_apply_withdraw.setBackgroundResource(R.mipmap.btn_withdraw_not_enable)
            iv_apply_withdraw.text = "请先完成提现任务"
        } else {
            // 实时读取当前用户余额
            val currentBalance = tv_withdraw_num.text.toString().toDouble()
                if (currentBalance < withdrawSill) {
                    iv_apply_withdraw.setBackgroundResource(R.mipmap.btn_withdraw_not_enable)
                    iv_apply_withdraw.text = "余额不足"
                } else {
                    // Only this branch sets a channel label, which bindApplyButton requires; with
                    // no channel selected, the button keeps its previous text.
                    if (iv_withdraw_wechat.isSelected) {
                        iv_apply_withdraw.setBackgroundResource(R.mipmap.btn_wechat_withdraw)
                        iv_apply_withdraw.text = weChatLabel
                    } else if (iv_withdraw_alipay.isSelected) {
                        iv_apply_withdraw.setBackgroundResource(R.mipmap.btn_alipay_withdraw)
                        iv_apply_withdraw.text = aliPayLabel
                }
            }
        }
    }

    //endregion
}
