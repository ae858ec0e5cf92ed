/*
 * Runs a withdrawal screen: it shows the user's balance and coin figures, a grid of withdrawal
 * amounts, and a choice between WeChat and Alipay payout, and it keeps an apply button's text and
 * background in step with them. Amount items come from two zipped server lists, sorted by
 * threshold; the first item is preselected, and a condition popup is anchored near the selection
 * when that item's tasks are unfinished. Account data arrives through onChanged from
 * WelcomePacketManager, and refreshApplyButton re-derives the button state whenever the selection,
 * the payout method, the balance or the popup changes. Submission is gated on the button showing a
 * payout label, then on a captcha.
 */
package com.miroto.appshare.fragment.withdraw

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.chaychan.viewlib.NumberRunningTextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.R
import com.miroto.appshare.adapter.WithdrawChooseNum2Adapter
import com.miroto.appshare.adapter.WithdrawChooseNum2Adapter.WithdrawChooseNum2Item
import com.miroto.appshare.controller.AdEntryConfig
import com.miroto.appshare.controller.AppFlags
import com.miroto.appshare.controller.GoldExchanger
import com.miroto.appshare.data.enums.MaskPosition
import com.miroto.appshare.data.enums.TriggeredPosition
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.dialog.CaptchaVerifier
import com.miroto.appshare.home.WelcomePacketManager
import com.miroto.appshare.home.WithdrawPresenter
import com.miroto.appshare.popup.WithdrawConditionPopup
import com.miroto.appshare.util.ShareHelper
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.runBlockOnMainThread
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.widget.LoadDialogView
import com.miroto.mumulibrary.widget.UrlLinkTransformation
import com.miroto.utillibrary.widget.MyGridView
import com.miroto.utillibrary.widget.TopToolBar
import com.melnerex.apiclient.apis.adcamp.enums.WithdrawalAuditType
import com.melnerex.apiclient.apis.adcamp.models.ActivityWithdrawalRuleRsp
import com.melnerex.apiclient.apis.adcamp.models.UserAccountInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserWithdrawSettingRsp
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Acts as its own grid item listener, its own payout icon click listener and its own data
 * observer; onChanged accepts both account info objects and plain Int coupon counts.
 */
class Withdraw2Fragment : BaseFragment(), AdapterView.OnItemClickListener, Observer<Any>,
    View.OnClickListener {

    /**
     * The amount currently chosen in the grid; refreshApplyButton does nothing while it is null.
     */
    var selectedItem: WithdrawChooseNum2Item? = null
    private var adapter: WithdrawChooseNum2Adapter? = null
    /**
     * Screen position of the last condition popup; both stay 0 until showConditionPopup runs, and
     * the apply button only re-opens the popup once both are non-zero.
     */
    private var popupX: Int = 0
    private var popupY: Int = 0
    private var conditionPopup: BasePopupView? = null
    private lateinit var mPresenter: WithdrawPresenter
    /**
     * Replaced by the list from each successful load, which is also handed to a fresh adapter.
     */
    private var items: ArrayList<WithdrawChooseNum2Item> = java.util.ArrayList()
    private val loadDialog = LoadDialogProvider()
    /**
     * Both labels double as state: the apply button submits only while its text equals one of
     * them.
     */
    val wechatLabel = "提现到微信"
    val alipayLabel = "提现到支付宝"

    override fun getLayoutId(): Int {
        return R.layout.fragment_withdraw2
    }

    override fun initView(view: View) {

        initToolBar()
        initPresenter()
        initPayMethods()
        initAmountGrid()
        initModifyLink()
        setupApplyButton()
        initDescription()

        // A true value on the refresh_current channel forces a new account info fetch, and only
        // while this fragment observes WelcomePacketManager.
        LiveEventBus
            .get()
            .getChannel("refresh_current", Boolean::class.javaObjectType)
            .observe(this) { mustGet ->
                if (mustGet == true) {
                    setAccountRefresh(true)
                }
            }

        // Parses the coin counter text as an Int, which relies on onChanged writing the coin
        // balance there as a whole-number string.
        requireView().findViewById<LinearLayout>(R.id.ll_exchange).setOnClickDebounced {
            GoldExchanger.exchange(
                requireView().findViewById<NumberRunningTextView>(R.id.tv_gold_coin_num).text.toString()
                    .toInt(), this@Withdraw2Fragment
            )
        }

        requireView().findViewById<LinearLayout>(R.id.ll_withdraw).setOnClickDebounced {
            startAnotherTopFragment(WithdrawRecordFragment.newInstance())
        }
    }

    @SuppressLint("CheckResult")
    private fun setupApplyButton() {
        // v is the lambda's receiver, the apply button itself, so its current text shows which
        // state refreshApplyButton left it in.
        requireView().findViewById<TextView>(R.id.iv_apply_withdraw).setOnClickDebounced {
            val v = this
            // Unfinished tasks: show the condition popup again instead of applying
            selectedItem?.let {
                // A selection with unfinished tasks never reaches the captcha; it re-opens the
                // popup at the stored position instead.
                if (!allTasksFinished(it.ruleList) && popupX != 0 && popupY != 0) {
                    updateSelection(popupX, popupY, selectedItem!!)
                    return@setOnClickDebounced
                }
            }
            // Any other text (the task or balance warning, or text left before a payout method was
            // chosen) makes the click do nothing.
            if (v.text == wechatLabel || v.text == alipayLabel) {
                CaptchaVerifier.showCaptchaDialog(requireActivity(),
                    {
                        // Runs only after the captcha succeeds; the failure callback is empty, so
                        // a failed captcha just leaves the screen as it was.
                        WithdrawSubmitAction(this@Withdraw2Fragment, v)()
                    },
                    {}
                )
            }
        }
    }

    /**
     * True only when every rule's finished count has reached its required count; an empty list
     * counts as finished. Example: rules at 3 of 3 and 1 of 2 give false.
     */
    private fun allTasksFinished(taskList: List<ActivityWithdrawalRuleRsp>): Boolean {
        var isTaskOk = true
        for (task in taskList) {
            if (task.FinshedTaskCount < task.FinshTaskCount) {
                isTaskOk = false
            }
        }
        return isTaskOk
    }

    /**
     * Also requires the fragment to be visible, so loads that finish off screen do not open a
     * popup.
     */
    private fun canShowConditionPopup(taskList: List<ActivityWithdrawalRuleRsp>): Boolean {
        return taskList.isNotEmpty() && !allTasksFinished(taskList) && isSupportVisible
    }

    private fun getLoadDialog() = loadDialog

    /**
     * Every return to the screen refreshes account info (forced if newInstance asked for it),
     * refreshes the presenter, drops any stale popup and reloads the amounts with a loading
     * dialog.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()

        setAccountRefresh(
            arguments?.getBoolean(
                "isForceGetAccountInfo"
            ) ?: false
        )

        mPresenter.refresh()
        conditionPopup?.dismiss()
        loadWithdrawData(true, true)
    }

    /**
     * Both fields are trimmed before checking, so whitespace-only input counts as empty; the
     * callback runs only when checkAlipayInput passes.
     */
    private fun validateAlipayInput(dialog: MaterialDialog, onValidData: (String, String) -> Unit) {
        val name = dialog.getCustomView().findViewById<EditText>(R.id.et_alipay_real_name)
        val account = dialog.getCustomView().findViewById<EditText>(R.id.et_alipay_account)
        val nameContent = name.text.toString().trim()
        val accountContent = account.text.toString().trim()
        if (checkAlipayInput(nameContent, accountContent)) {
            onValidData.invoke(nameContent, accountContent)
        }
    }

    private fun validateWechatInput(
        dialog: MaterialDialog, onValidData: (String) -> Unit
    ) {
        val name = dialog.getCustomView().findViewById<EditText>(R.id.et_wechat_real_name)
        val nameContent = name.text.toString().trim()
        if (checkWechatName(nameContent)) {
            onValidData.invoke(nameContent)
        }
    }

    /**
     * onAuth gets the WeChat user id only on completion and only when the platform database holds
     * one; error and cancel end without calling it.
     */
    fun authorizeWechat(onAuth: (String) -> Unit) {
        val dialog = LoadDialogView()
        val platform = ShareSDK.getPlatform(
            Wechat.NAME
        )
        platform.setPlatformActionListener(
            object : PlatformActionListener {
                override fun onComplete(platform: Platform?, action: Int, result: HashMap<String, Any>?) {
                    dialog.dismiss()
                    platform?.db?.userId?.let(onAuth)
                }

                override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
                    dialog.dismiss()
                }

                override fun onCancel(platform: Platform?, action: Int) {
                    dialog.dismiss()
                }
            }
        )
        platform.authorize()
    }

    /**
     * Only the left toolbar action does anything: it pops this fragment.
     */
    private fun initToolBar() {

        requireView().findViewById<TopToolBar>(R.id.top_tool_bar).setTitle("提现")
        requireView().findViewById<TopToolBar>(R.id.top_tool_bar).setOnTopBarClickListener(object :
            TopToolBar.OnTopBarClickListener {
            override fun onRightClick(view: View?) {

            }

            override fun onLeftClick(view: View?) {
                pop()
            }

            override fun onTitleClick(view: View?) {

            }
        })
    }

    /**
     * An icon gets a click listener only when the global settings enable its method. WeChat is
     * then preselected through onClick when visible, Alipay otherwise; with both hidden nothing is
     * selected and the apply button never gets a payout label.
     */
    private fun initPayMethods() {

        if (AdCampApiClientDataManager.globalInitSetting.CashWithdrawalItemSetting.AliPay) {
            requireView().findViewById<ImageView>(R.id.iv_withdraw_alipay).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.iv_withdraw_alipay).setOnClickListener(this)
        } else {
            requireView().findViewById<ImageView>(R.id.iv_withdraw_alipay).visibility = View.GONE
        }
        if (AdCampApiClientDataManager.globalInitSetting.CashWithdrawalItemSetting.WechatPay) {
            requireView().findViewById<ImageView>(R.id.iv_withdraw_wechat).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.iv_withdraw_wechat).setOnClickListener(this)
        } else {
            requireView().findViewById<ImageView>(R.id.iv_withdraw_wechat).visibility = View.GONE
        }
        if (requireView().findViewById<ImageView>(R.id.iv_withdraw_wechat).visibility == View.VISIBLE) {
            onClick(requireView().findViewById<ImageView>(R.id.iv_withdraw_wechat))
        } else if (requireView().findViewById<ImageView>(R.id.iv_withdraw_alipay).visibility == View.VISIBLE) {
            onClick(requireView().findViewById<ImageView>(R.id.iv_withdraw_alipay))
        }
    }

    /**
     * Binds an adapter to the still-empty items list; loadWithdrawData later swaps in a new
     * adapter with the loaded list.
     */
    private fun initAmountGrid() {
        adapter =
            WithdrawChooseNum2Adapter(
                requireContext(),
                items,
                R.layout.item_withdraw_choose_num_grid2
            )
        requireView().findViewById<MyGridView>(R.id.withdraw_choose_num_grid_view).adapter = adapter
        requireView().findViewById<MyGridView>(R.id.withdraw_choose_num_grid_view).onItemClickListener = this
    }

    // Selects the item and, when its tasks are unfinished, shows the condition popup at the given position
    private fun updateSelection(
        selectionX: Int, selectionY: Int,
        item: WithdrawChooseNum2Item, isClickFromPopup: Boolean = true
    ) {
        // The item is stored before the popup check, so the apply button reflects it even when no
        // popup opens.
        selectedItem = item
        if (canShowConditionPopup(item.ruleList) && isClickFromPopup) {
            showConditionPopup(
                selectionX, selectionY,
                this, item.ruleList
            )
        }
        // Posted to the main thread because loadWithdrawData calls this from inside its zip
        // callback.
        runBlockOnMainThread { refreshApplyButton() }
    }

    /**
     * Only the tapped position stays checked; the popup is anchored 36dp right and 50dp below the
     * tapped cell's top-left screen corner.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        if (view != null) {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            // With an empty list count is -1 and the loop is skipped; the adapter is still told to
            // redraw.
            val count = items.size - 1
            if (count >= 0) {
                for (i in 0..count) {
                    val item = items[i]
                    item.isChecked = i == position
                    if (item.isChecked) {
                        updateSelection(
                            location[0] + dpToPx(36f),
                            location[1] + dpToPx(50f), item
                        )
                    }
                }
            }
            adapter?.setItems(items)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * After a submit, this forces an account refresh and reloads amounts without a loading dialog;
     * that reload returns early if the fragment is not visible.
     */
    fun onWithdrawSubmitted(withdrawRsp: AdCampApiClientDataManager.SubmitWithdrawApplyRsp) {

        setAccountRefresh(true)

        loadWithdrawData(false)

        // AppFlags.level 0 opens WithdrawStateFragment, any other level opens
        // WithdrawState2Fragment, each given the new request's Id.
        if (AppFlags.level == 0) {
            startAnotherTopFragment(
                WithdrawStateFragment.newInstance(
                    withdrawRsp.Id
                )
            )
        } else {
            startAnotherTopFragment(
                WithdrawState2Fragment.newInstance(
                    withdrawRsp.Id
                )
            )
        }
        // Announces the withdrawal on the triggered_display channel after the state screen is
        // started.
        LiveEventBus
            .get()
            .getChannel(
                "triggered_display",
                TriggeredPosition::class.java
            ).post(TriggeredPosition.WithDrawTriggered)
    }

    @SuppressLint("SetTextI18n")
    override fun onChanged(t: Any) {

        if (t is UserAccountInfoRsp) {
            try {
                view?.findViewById<NumberRunningTextView>(R.id.tv_withdraw_num)?.setContent(String.format(Locale.US, "%.2f", t.UserBalance))
                view?.findViewById<NumberRunningTextView>(R.id.tv_gold_coin_num)?.setContent(t.UserGoldCoinBalance.toString())
                // Converts coins to money by dividing by GoldToRmb; for example 10000 coins at a
                // GoldToRmb of 10000 shows 1.00.
                view?.findViewById<NumberRunningTextView>(R.id.tv_exchange_rate)?.setContent(String.format("%.2f", t.UserGoldCoinBalance.toDouble() / AdCampApiClientDataManager.globalInitSetting.AppSetting.GoldToRmb))
                refreshApplyButton()
            } catch (e: Exception) {
                Log.e(e)
            }
        } else if (t is Int) {
            try {
                // An Int from the observer is the coupon count, shown inside a fixed label.
                view?.findViewById<TextView>(R.id.tv_withdraw_card_num)?.text = "提现券" + t + "张"
            } catch (e: Exception) {
                Log.e(e)
            }
        }
    }

    /**
     * Checks run in a fixed order: unfinished tasks while the popup is showing, then balance below
     * the item's threshold, then the selected payout method. Example: a balance of 0.50 against a
     * threshold of 1.0 shows the insufficient balance text.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshApplyButton() {
        val selection = selectedItem ?: return

        val isAllTaskFinished = allTasksFinished(selection.ruleList)

        fun refreshApplyText() {
            // Unfinished tasks disable the button only while the popup is up; once it is
            // dismissed, the later checks can set a payout label, and the apply click itself still
            // blocks submission.
            if (!isAllTaskFinished && conditionPopup?.isShow == true) {
                requireView().findViewById<TextView>(R.id.iv_apply_withdraw)
                    .setBackgroundResource(R.drawable.bg_apply_withdraw_not_enable)
                requireView().findViewById<TextView>(R.id.iv_apply_withdraw).text =
                    "请先完成提现任务"
                return
            }

            val myMoney = requireView()
                .findViewById<NumberRunningTextView>(R.id.tv_withdraw_num).text.toString().toDouble()
            if (myMoney < selection.withdrawSill) {
                requireView().findViewById<TextView>(R.id.iv_apply_withdraw)
                    .setBackgroundResource(R.drawable.bg_apply_withdraw_not_enable)
                requireView().findViewById<TextView>(R.id.iv_apply_withdraw).text =
                    "余额不足"
                return
            }
            // If neither payout icon is selected, the button keeps whatever text and background it
            // had.
            if (requireView().findViewById<ImageView>(R.id.iv_withdraw_wechat).isSelected) {
                requireView().findViewById<TextView>(R.id.iv_apply_withdraw)
                    .setBackgroundResource(R.drawable.bg_apply_withdraw_to_wechat)
                requireView().findViewById<TextView>(R.id.iv_apply_withdraw).text =
                    wechatLabel
            } else if (requireView().findViewById<ImageView>(R.id.iv_withdraw_alipay).isSelected) {
                requireView().findViewById<TextView>(R.id.iv_apply_withdraw)
                    .setBackgroundResource(R.drawable.bg_apply_withdraw_to_alipay)
                requireView().findViewById<TextView>(R.id.iv_apply_withdraw).text =
                    alipayLabel
            }
        }
        refreshApplyText()
    }

    /**
     * Registers this fragment both with the presenter and with WelcomePacketManager; the latter
     * registration is undone in onDestroyView.
     */
    private fun initPresenter() {
        mPresenter = WithdrawPresenter(this)
        mPresenter.attach(this)
        WelcomePacketManager.addObserver(this)
    }

    override fun onDestroyView() {
        WelcomePacketManager.removeObserver(this)
        super.onDestroyView()
    }

    /**
     * Swaps each visible icon between its checked and unchecked image according to its selected
     * flag; hidden icons are left unchanged.
     */
    private fun refreshPayIcons() {
        if (requireView().findViewById<ImageView>(R.id.iv_withdraw_wechat).visibility == View.VISIBLE) {
            if (requireView().findViewById<ImageView>(R.id.iv_withdraw_wechat).isSelected) {
                requireView().findViewById<ImageView>(R.id.iv_withdraw_wechat).setImageResource(R.mipmap.icon_withdraw_checked_wechat2)
            } else {
                requireView().findViewById<ImageView>(R.id.iv_withdraw_wechat).setImageResource(R.mipmap.icon_withdraw_uncheck_wechat2)
            }
        }
        if (requireView().findViewById<ImageView>(R.id.iv_withdraw_alipay).visibility == View.VISIBLE) {
            if (requireView().findViewById<ImageView>(R.id.iv_withdraw_alipay).isSelected) {
                requireView().findViewById<ImageView>(R.id.iv_withdraw_alipay).setImageResource(R.mipmap.icon_withdraw_checked_alipay2)
            } else {
                requireView().findViewById<ImageView>(R.id.iv_withdraw_alipay).setImageResource(R.mipmap.icon_withdraw_uncheck_alipay2)
            }
        }
    }

    /**
     * Skipped when this fragment is not registered with WelcomePacketManager, such as after
     * onDestroyView.
     */
    private fun setAccountRefresh(isForceGetAccountInfo: Boolean) {
        if (WelcomePacketManager.isObserving(this)) {
            WelcomePacketManager.fetchUserAccountInfo(isForceGetAccountInfo)
        }
    }

    /**
     * The name is checked first, so when both fields are empty only the name toast appears.
     */
    private fun checkAlipayInput(nameString: String, accountNumber: String): Boolean {

        return when {
            nameString.isEmpty() -> {
                ToastUtils.showText("姓名不能为空")
                false
            }
            accountNumber.isEmpty() -> {
                ToastUtils.showText("账号不能为空")
                false
            }
            else -> {
                true
            }
        }
    }

    private fun checkWechatName(nameString: String): Boolean {

        return when {
            nameString.isEmpty() -> {
                ToastUtils.showText("姓名不能为空")
                false
            }
            else -> {
                true
            }
        }
    }

    /**
     * Fetches nothing while the fragment is not visible. The loading dialog is shown and dismissed
     * only when showLoadDialog is true, and needPopup decides whether the preselected first item
     * may open its condition popup.
     */
    @SuppressLint("CheckResult")
    private fun loadWithdrawData(showLoadDialog: Boolean = true, needPopup: Boolean = true) {
        if (!isSupportVisible) return


        if (showLoadDialog) {
            getLoadDialog().show(requireContext(), true)
        }

        // zipWith waits for both the activity and normal lists; an error from either fails the
        // whole load.
        val obs = AdCampApiClientDataManager.getActivityWithdrawalList()
            .zipWith(AdCampApiClientDataManager.getNormalWithdrawalList(), { itemActive, itemNormal ->

                val withdrawChooseItems = arrayListOf<WithdrawChooseNum2Item>()
                // Activity amounts are included only when this entry setting allows them; normal
                // amounts are always included.
                if (AdEntryConfig.shouldShowEntryAd(MaskPosition.AddActivityWithdrawList)) {
                    withdrawChooseItems.addAll(
                        itemActive.map {
                            WithdrawChooseNum2Item(false, false, it.Id, it.WithdrawalSill, it.CashRemark ?: "", it.RouleList.toMutableList(), it.AuditType == WithdrawalAuditType.Audit)
                        }
                    )
                }
                withdrawChooseItems.addAll(
                    itemNormal.map {
                        // Normal amounts carry no rules, so allTasksFinished treats them as
                        // complete and they never trigger the popup.
                        WithdrawChooseNum2Item(false, true, it.Id, it.Amount, it.CashRemark ?: "", arrayListOf(), true)

                    }
                )

                if (withdrawChooseItems.size > 1) {
                    // Sorted ascending by threshold, so the smallest amount is preselected; for
                    // example thresholds 5, 0.3 and 1 become 0.3, 1 and 5.
                    withdrawChooseItems.sortBy { it.withdrawSill }
                }
                if (withdrawChooseItems.size > 0) {
                    withdrawChooseItems[0].isChecked = true
                    val firstItem = withdrawChooseItems[0]
                    // This is reached inside the zip callback, ahead of the switch to main, so
                    // the view reads and the selection run through runBlockOnMainThread.
                    runBlockOnMainThread {
                        val location = IntArray(2)
                        requireView().findViewById<TextView>(R.id.tv_title).getLocationOnScreen(location)
                        // The popup is anchored at a fixed x of 52.5dp and 74dp below the title's
                        // top edge, not at the first cell's own position.
                        updateSelection(
                            dpToPx(52.5f),
                            location[1] + dpToPx(74f), firstItem, needPopup
                        )
                    }
                }

                withdrawChooseItems
            })

        // Gives up after 15 seconds and is tied to the fragment lifecycle.
        obs.observeIO()
            .timeout(15, TimeUnit.SECONDS)
            .bindToLifecycle(this)
            .iOToMain()
            .subscribe({ withdrawChooseItems ->

                this.items = withdrawChooseItems
                // A new adapter is built for every load rather than updating the one set up in
                // initAmountGrid.
                adapter = WithdrawChooseNum2Adapter(
                    requireContext(),
                    items,
                    R.layout.item_withdraw_choose_num_grid2
                )
                requireView().findViewById<MyGridView>(R.id.withdraw_choose_num_grid_view).adapter = adapter
                requireView().findViewById<MyGridView>(R.id.withdraw_choose_num_grid_view).onItemClickListener = this
                if (showLoadDialog) {
                    getLoadDialog().dismiss()
                }
            }, {
                // On failure the loading dialog is closed, an error toast is shown, and the
                // previous items stay in the grid.
                if (showLoadDialog) {
                    getLoadDialog().dismiss()
                }
                ToastUtils.showText("加载异常，请稍后重试")
                Log.e(it)
            })
    }

    /**
     * Builds the description from HTML, with the group number from the global settings used as
     * both the link target and the visible link text.
     */
    private fun initDescription() {

        with(AdCampApiClientDataManager) {
            requireView().findViewById<TextView>(R.id.tv_withdraw_desc).text =
                Html.fromHtml(
                    """
<p>
提现说明：<br />
1、3元以上提现需人工审核，一般1个工作日到账<br />
2、请如实填写真实姓名，姓名与提现账号不符会提现失败<br />
3、如审核发现有作弊行为，平台有权扣除提现金额，并追究法律责任<br />
4、如有疑问请联系客服<a href='${globalInitSetting.EntryControlItemSetting.QQ}'>QQ群${globalInitSetting.EntryControlItemSetting.QQ}</a>，客服工作日在线
</p>
        """.trimIndent()
                )
        }
        // Link taps are routed through UrlLinkTransformation, which passes its value to
        // ShareHelper.joinQqGroup; LinkMovementMethod makes the links respond to touch.
        requireView().findViewById<TextView>(R.id.tv_withdraw_desc).transformationMethod = UrlLinkTransformation {
            ShareHelper.joinQqGroup(requireContext(), it)
        }
        requireView().findViewById<TextView>(R.id.tv_withdraw_desc).movementMethod = LinkMovementMethod.getInstance()
    }

    @SuppressLint("CheckResult")
    private fun initModifyLink() {
        requireView().findViewById<TextView>(R.id.tv_modify_withdraw_info).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        requireView().findViewById<TextView>(R.id.tv_modify_withdraw_info).paint.isAntiAlias = true
        requireView().findViewById<TextView>(R.id.tv_modify_withdraw_info).setOnClickDebounced {
            AdCampApiClientDataManager.getPayAccountInfo()
                .observeIO()
                .timeout(5, TimeUnit.SECONDS)
                .bindToLifecycle(this@Withdraw2Fragment)
                .iOToMain()
                .subscribe({
                    if (requireView().findViewById<ImageView>(R.id.iv_withdraw_wechat).isSelected) {
                        // Called without withdrawId, so the dialog takes its edit branch instead
                        // of bind-and-withdraw.
                        showWechatSettings("修改微信提现信息", it)
                    } else if (requireView().findViewById<ImageView>(R.id.iv_withdraw_alipay).isSelected) {
                        showAlipaySettings("修改支付宝提现信息", it)
                    }
                }, {
                    ToastUtils.showText("获取信息失败，请稍后重试")
                    Log.e(it)
                })
        }
    }

    /**
     * Stores the anchor position so the apply button can reopen the popup. The popup is destroyed
     * on dismiss, and dismissal re-runs refreshApplyButton so the disabled task state can give way
     * to a payout label.
     */
    private fun showConditionPopup(
        selectionX: Int,
        selectionY: Int,
        fragment: BaseFragment,
        taskList: List<ActivityWithdrawalRuleRsp>
    ) {
        popupX = selectionX
        popupY = selectionY
        conditionPopup = XPopup.Builder(requireContext())
            .offsetY(selectionY)
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .setPopupCallback(object : XPopupCallback {
                // Returning false leaves back-press handling to the popup library's default.
                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                    return false
                }

                override fun beforeShow(popupView: BasePopupView?) {
                }

                override fun onCreated(popupView: BasePopupView?) {
                }

                override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {
                }

                override fun onShow(popupView: BasePopupView?) {
                }

                override fun beforeDismiss(popupView: BasePopupView?) {
                }

                override fun onDrag(
                    popupView: BasePopupView?,
                    value: Int,
                    percent: Float,
                    upOrLeft: Boolean
                ) {
                }

                override fun onDismiss(popupView: BasePopupView?) {
                    refreshApplyButton()
                }
            })
            .asCustom(
                WithdrawConditionPopup(
                    requireContext(),
                    selectionX,
                    fragment,
                    taskList
                )
            )
        conditionPopup?.show()
    }

    @SuppressLint("CheckResult")
    fun showWechatSettings(
        title: String, setting: UserWithdrawSettingRsp,
        withdrawId: Long = 0L, isNormal: Boolean = false
    ) {
        // Attaches to the activity on top of ActivityStackManager's stack and requires one to
        // exist.
        val dialog = MaterialDialog(ActivityStackManager.getTopActivity()!!, ModalDialog)
        dialog.title(null, title)
        dialog.customView(
            R.layout.dialog_wechat_settings,
            null, true, false, true, false
        )
        if (withdrawId > 0) {
            dialog.positiveButton(null, "绑定并提现") {
                validateWechatInput(it, WechatRealNameCallback(this, this, withdrawId, isNormal))
            }
        } else {
            dialog.positiveButton(null, "确定修改") {
                validateWechatInput(it, WechatRealNameUpdateCallback(this, setting, this))
            }
        }
        dialog.negativeButton(null, "取消")
        dialog.lifecycleOwner(this)
        dialog.show()
        // The name field is filled from the saved setting after show; a null saved name leaves it
        // empty.
        val view = dialog.getCustomView()
        view.findViewById<EditText>(R.id.et_wechat_real_name).apply {
            if (setting.WeChatRealName != null)
                this.setText(setting.WeChatRealName)
        }
    }

    @SuppressLint("CheckResult")
    fun showAlipaySettings(
        title: String, setting: UserWithdrawSettingRsp,
        withdrawId: Long = 0L, isNormal: Boolean = false
    ) {
        val dialog = MaterialDialog(ActivityStackManager.getTopActivity()!!, ModalDialog)
        dialog.title(null, title)
        dialog.customView(
            R.layout.dialog_alipay_settings,
            null, true, false, true, false
        )
        if (withdrawId > 0) {
            dialog.positiveButton(null, "绑定并提现") {
                validateAlipayInput(it, AliPayBindAction(this, withdrawId, isNormal, this))
            }
        } else {
            dialog.positiveButton(null, "确定修改") {
                validateAlipayInput(it, AliPayAccountEditAction(setting, this))
            }
        }
        dialog.negativeButton(null, "取消")
        dialog.lifecycleOwner(this)
        dialog.show()
        val view = dialog.getCustomView()
        view.findViewById<EditText>(R.id.et_alipay_real_name).apply {
            if (setting.AliPayRealName != null)
                this.setText(setting.AliPayRealName)
        }

        view.findViewById<EditText>(R.id.et_alipay_account).apply {
            if (setting.AliPayAccount != null)
                this.setText(setting.AliPayAccount)
        }
    }

    /**
     * Keeps the two payout icons mutually exclusive, then redraws the icons and the apply button;
     * clicks on any other view are ignored.
     */
    override fun onClick(v: View?) {

        if (v?.id == R.id.iv_withdraw_wechat) {
            requireView().findViewById<ImageView>(R.id.iv_withdraw_wechat).isSelected = true
            requireView().findViewById<ImageView>(R.id.iv_withdraw_alipay).isSelected = false
            refreshPayIcons()
            refreshApplyButton()
        } else if (v?.id == R.id.iv_withdraw_alipay) {
            requireView().findViewById<ImageView>(R.id.iv_withdraw_wechat).isSelected = false
            requireView().findViewById<ImageView>(R.id.iv_withdraw_alipay).isSelected = true
            refreshPayIcons()
            refreshApplyButton()
        }
    }

    companion object Factory {

        /**
         * The flag is stored in the arguments and read again on every onSupportVisible, so each
         * return to the screen forces the account fetch when it is true.
         */
        fun newInstance(isForceGetAccountInfo: Boolean = false) =
            Withdraw2Fragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isForceGetAccountInfo", isForceGetAccountInfo)
                }
            }
    }

}
