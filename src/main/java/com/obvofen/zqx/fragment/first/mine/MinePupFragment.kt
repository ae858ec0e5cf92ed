/*
 * Drives the "mine" screen: the profile header, the cash and gold balances, a message marquee, a
 * banner or notice ad, and a grid of shortcuts. initView runs a fixed order of setup steps: it
 * creates the presenter, registers this fragment as an Observer with the presenter and with
 * WelcomePacketManager, builds the grid, binds the clicks, subscribes to two bus channels and asks
 * for the pop-up message. Every async result then comes back through onChanged, which routes on
 * the runtime type to profile, balance, message-list or ad rendering. refreshData runs each time
 * the fragment becomes visible, and also on a "refresh_current" bus event while it is visible.
 * onDestroyView unregisters the fragment from WelcomePacketManager.
 */
package com.obvofen.zqx.fragment.first.mine

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chaychan.viewlib.NumberRunningTextView
import com.obvofen.zqx.R
import com.obvofen.zqx.debounce.setLoginRequiredClickListener
import com.obvofen.zqx.fragment.first.news.ArticleCollectionFragment
import com.obvofen.zqx.fragment.second.SettingFragment
import com.obvofen.zqx.fragment.second.UserInfoModifyFragment
import com.obvofen.zqx.fragment.second.balancerecord.BalanceRecordFragment
import com.obvofen.zqx.fragment.second.feedback.FeedbackFragment
import com.obvofen.zqx.fragment.second.message.MessageFragment
import com.obvofen.zqx.gridview.CommonGridViewAdapter
import com.obvofen.zqx.gridview.CommonGridViewAdapter.CommonItem
import com.miroto.appshare.controller.AdEntryConfig
import com.miroto.appshare.controller.GoldExchanger
import com.miroto.appshare.dialog.WatchVideoSignIn
import com.miroto.appshare.dialog.InvitationCodeDialog
import com.miroto.appshare.data.enums.MaskPosition
import com.miroto.appshare.data.enums.StaticPageKey
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.home.MineMessagePresenter
import com.miroto.appshare.home.WelcomePacketManager
import com.miroto.appshare.fragment.LoginFragment
import com.miroto.appshare.fragment.TbsWebViewFragment
import com.miroto.appshare.fragment.luckywheel.LuckyWheelFragment
import com.miroto.appshare.fragment.scratchticket.ScratchTicketFragment
import com.miroto.appshare.fragment.withdraw.Withdraw2Fragment
import com.miroto.appshare.fragment.withdraw.WithdrawRecordFragment
import com.miroto.appshare.util.MixUtil
import com.miroto.appshare.util.ShareHelper
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.toast
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.mumulibrary.utils.AppUtils
import com.miroto.mumulibrary.widget.BGABadgeFrameLayout
import com.miroto.utillibrary.widget.CircleImageView
import com.miroto.utillibrary.widget.MarqueeView
import com.miroto.utillibrary.widget.MyGridView
import com.melnerex.apiclient.apis.adcamp.enums.PopupWindowType
import com.melnerex.apiclient.apis.adcamp.models.GetH5AdRsp
import com.melnerex.apiclient.apis.adcamp.models.UserAccountInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserBaseInfoRsp

/**
 * 我的
 */
class MinePupFragment : BaseFragment(), Observer<Any?> {
    /**
     * Assigned only in initPresenter, which initView calls first. refreshData and the List branch
     * of onChanged use it, so either one running before initView would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: MineMessagePresenter
    /**
     * One object serves as both the grid's adapter and its item click listener, so a tap on a grid
     * cell is routed back to the CommonItem that drew it.
     */
    private lateinit var commonUsageAdapter: CommonGridViewAdapter

    /**
     * Both subscriptions pass this fragment as the lifecycle owner, so the bus drops them together
     * with the fragment and no manual unsubscribe is needed.
     */
    private fun observeBusEvents() {
        // 响应🔁刷新数据 event
        LiveEventBus.instance.getChannel("refresh_current", Boolean::class.java)
            .observe(this, {
                // A null value is ignored. A true value triggers a refresh only while the fragment
                // is visible to the user. A hidden fragment skips it and catches up through
                // onSupportVisible.
                it?.let { value ->
                    if (value && isSupportVisible) {
                        refreshData()
                    }
                }
            })
        // 响应🔁登出 event
        LiveEventBus.instance.getChannel("logout", Boolean::class.java)
            .observe(this, {
                // Only an explicit true resets the UI. false and null leave the current values on
                // screen.
                if (it == true) {
                    showLoggedOutState()
                }
            })
    }

    /** 登出后重置所有动态 UI 到默认未登录状态 */
    private fun showLoggedOutState() {
        // Every lookup goes through view?. so a logout event that arrives after the view is gone
        // does nothing instead of throwing. The gold value "0" stays a plain integer, so the gold
        // click handlers can still parse it.
        view?.findViewById<NumberRunningTextView>(R.id.nr_tv_cash_balance)?.setContent("0.0")
        view?.findViewById<NumberRunningTextView>(R.id.nr_tv_gold_balance)?.setContent("0")
        view?.findViewById<TextView>(R.id.tv_exchange_rate)?.setText("≈0.00元")
        view?.findViewById<TextView>(R.id.tv_user_name)?.setText("点击登录")
        view?.findViewById<TextView>(R.id.tv_invitation_code)?.setText("")
        view?.findViewById<CircleImageView>(R.id.icon_header)
            ?.setImageResource(com.obvofen.fastfunny.R.mipmap.icon_default_header)
    }

    /**
     * 初始化
     */
    private fun initPresenter() {
        // The presenter gets this fragment, and observeMessages(this) subscribes the fragment, so
        // presenter results reach onChanged.
        presenter = MineMessagePresenter(this)
        // 监听信息
        presenter.observeMessages(this)
        // Balance and profile updates from WelcomePacketManager also land in onChanged. This
        // registration is undone in onDestroyView.
        WelcomePacketManager.addObserver(this)
    }

    /** 设置顶部的跑马灯 */
    private fun setMarqueeItems(info: List<String>) {
        val marqueeView = requireView().findViewById<MarqueeView>(R.id.marquee_view)
        // When the marquee finishes one pass through its list, this listener stops it. Each batch
        // of messages is therefore shown once, until startWithList is called again.
        marqueeView.setOnEndOfALoopListener { _, _ ->
            requireView().findViewById<MarqueeView>(R.id.marquee_view).stopFlipping()
        }
        // Every message is cleaned before display, so the suffix rule in stripReasonSuffix applies
        // to both quick messages and ad titles.
        val clean = info.map { stripReasonSuffix(it) }
        marqueeView.startWithList(clean)
    }

    /** 打开静态页面并启动 WebView */
    private fun openStaticPage(pageKey: StaticPageKey) {
        // getStaticPage can return null, for example when the key is not in the cached page list.
        // In that case the tap does nothing and gives the user no feedback.
        val item = AdCampApiClientDataManager.getStaticPage(pageKey.value)
        if (item != null) {
            startAnotherTopFragment(TbsWebViewFragment.newInstance(item.PageName, item.DataUrl))
        }
    }

    /** 渲染原生封面广告条幅 */
    private fun showBannerAd(data: GetH5AdRsp) {
        // If the view is already destroyed the method returns at once. Otherwise the banner is
        // made visible before the image loads.
        val binding = view?.findViewById<ImageView>(R.id.iv_default_banner) ?: return
        binding.visibility = View.VISIBLE
        // With no ImageUrl the banner keeps whatever image it already has. When a load fails, the
        // error image is the same default banner as the placeholder.
        data.ImageUrl?.let {
            Glide.with(this)
                .load(it)
                .apply(
                    RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                        .dontTransform().dontAnimate().placeholder(com.obvofen.fastfunny.R.mipmap.icon_banner)
                        .error(com.obvofen.fastfunny.R.mipmap.icon_banner)
                )
                .into(binding)
        }
        // A null LinkUrl is passed on as an empty string instead of skipping the click binding.
        binding.setOnClickDebounced { MixUtil.openAppByKey(data.LinkUrl ?: "") }
    }

    /** 设置通知横幅模式下的跑马灯点击跳转 */
    private fun showNoticeAd(data: GetH5AdRsp) {
        // An ad without AdTitle is ignored entirely. Otherwise the title becomes the only marquee
        // item, and both the notice row and a tap on the marquee open AdUrl in the WebView under
        // that title.
        data.AdTitle?.let { title ->
            setMarqueeItems(arrayListOf(title))
            requireView().findViewById<LinearLayout>(R.id.ll_msg_notice).setOnClickDebounced {
                startAnotherTopFragment(TbsWebViewFragment.newInstance(title, data.AdUrl))
            }
            requireView().findViewById<MarqueeView>(R.id.marquee_view).apply {
                reset()
                setOnItemClickListener { _, _ ->
                    startAnotherTopFragment(TbsWebViewFragment.newInstance(title, data.AdUrl))
                }
            }
        }
    }

    /** 检查登录状态，未登录则跳转登录页 */
    private fun checkLoginOrPrompt(): Boolean {
        // Returns true straight away when logged in. Otherwise it opens the login page, shows a
        // toast and returns false, so callers can gate their action on the result.
        return if (AdCampApiClientDataManager.isLogin()) {
            true
        } else {
            startAnotherTopFragment(LoginFragment.newInstance())
            "请先登录".toast()
            false
        }
    }

    /** 去除跑马灯消息中 "点击查看原因-" 后缀 */
    private fun stripReasonSuffix(msg: String): String {
        // Only messages containing the marker are changed.
        if (!msg.contains("点击查看原因-")) return msg
        // The split is on every "-" in the message, not just the one after the marker.
        val parts = msg.split("-")
        // Only exactly two pieces are handled. For example "A点击查看原因-B-C" splits into three parts
        // and is returned whole, while "A点击查看原因-B" becomes "A点击查看原因": the part after the dash is
        // dropped and the marker itself is kept.
        if (parts.size != 2) return msg
        return try {
            parts[0]
        } catch (_: Exception) {
            msg
        }
    }

    /** 常用功能列表项：收支明细、绑邀请码、联系客服等 */
    private fun buildCommonUsageItems() = listOf(
        // 收支记录
        CommonItem(
            "收支记录", com.obvofen.fastfunny.R.mipmap.icon_balance_record_pup,
            {
                // The first four grid entries pass through checkLoginOrPrompt, so logged-out users
                // are sent to login. The tutorial, FAQ, feedback and customer-service entries work
                // without logging in.
                if (checkLoginOrPrompt()) startAnotherTopFragment(BalanceRecordFragment.newInstance())
            }
        ),
        // 提现记录
        CommonItem(
            "提现记录", com.obvofen.fastfunny.R.mipmap.icon_withdraw_record_pup,
            {
                if (checkLoginOrPrompt()) startAnotherTopFragment(WithdrawRecordFragment.newInstance())
            }
        ),
        // 绑定邀请码
        CommonItem(
            "绑邀请码", com.obvofen.fastfunny.R.mipmap.icon_band_invited_code_pup,
            {
                if (checkLoginOrPrompt()) InvitationCodeDialog.showInvitationDialog()
            }
        ),
        // 我的收藏
        CommonItem(
            "我的收藏", com.obvofen.fastfunny.R.mipmap.icon_my_collection_pup,
            {
                if (checkLoginOrPrompt()) startAnotherTopFragment(ArticleCollectionFragment.newInstance())
            }
        ),
        // 赚钱指南
        CommonItem(
            "赚钱指南", com.obvofen.fastfunny.R.mipmap.icon_tutorial_pup,
            { openStaticPage(StaticPageKey.Tutorial) }
        ),
        // 常见问题
        CommonItem(
            "常见问题", com.obvofen.fastfunny.R.mipmap.icon_faq_pup,
            { openStaticPage(StaticPageKey.Faq) }
        ),
        // 我要反馈
        CommonItem(
            "我要反馈", com.obvofen.fastfunny.R.mipmap.icon_feed_back_pup,
            { startAnotherTopFragment(FeedbackFragment.newInstance()) }
        ),
        // 联系客服
        CommonItem(
            "联系客服", com.obvofen.fastfunny.R.mipmap.icon_contact_pup,
            { ShareHelper.joinQqGroup() }
        ),
    )

    /** 绑定所有点击事件 */
    private fun bindClickListeners() {
        // 登录校验：复制邀请码
        requireView().findViewById<TextView>(R.id.tv_copy_invite_code)
            .setLoginRequiredClickListener(this) {
                // Copies the code from the cached userBaseInfo value. If no profile has arrived
                // yet, the tap does nothing and no toast is shown.
                WelcomePacketManager.mainModel.userBaseInfo.value?.let {
                    AppUtils.copyToClipboard(it.InvitationCode!!)
                    "您的邀请码已复制到剪切板".toast()
                }
            }
        // 登录校验：头像
        requireView().findViewById<CircleImageView>(R.id.icon_header).setLoginRequiredClickListener(this) { startAnotherTopFragment(UserInfoModifyFragment.newInstance()) }
        // 登录校验：用户名
        requireView().findViewById<TextView>(R.id.tv_user_name).setLoginRequiredClickListener(this) { startAnotherTopFragment(UserInfoModifyFragment.newInstance()) }
        // 登录校验：编辑
        requireView().findViewById<ImageView>(R.id.iv_edit).setLoginRequiredClickListener(this) { startAnotherTopFragment(UserInfoModifyFragment.newInstance()) }
        // 登录校验：消息
        requireView().findViewById<ImageView>(R.id.iv_msg).setLoginRequiredClickListener(this) {
            // The unread badge is hidden before the message list opens. It is shown again only
            // when a later non-empty quick-message list reaches onChanged.
            requireView().findViewById<BGABadgeFrameLayout>(R.id.fl_bga_msg).hiddenBadge()
            startBrotherFragment(MessageFragment.newInstance())
        }
        // 设置
        requireView().findViewById<ImageView>(R.id.iv_setting).setOnClickDebounced { startAnotherTopFragment(SettingFragment.newInstance()) }
        // 广告开关 登录校验：看视频领现金 (需要广告显示开关打开)
        if (!AdEntryConfig.shouldShowEntryAd(MaskPosition.SignInGetCashShow)) {
            // The ad switch is read only once, when the clicks are bound. A later change in
            // AdEntryConfig shows up only after the view is recreated and initView runs again.
            requireView().findViewById<ImageView>(R.id.tv_sign_in_get_cash).visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.tv_sign_in_get_cash)
                .setLoginRequiredClickListener(this) {
                    WatchVideoSignIn.showSignInDialog(this)
                }
        }
        // 登录校验：我的现金
        requireView().findViewById<LinearLayout>(R.id.ll_cash_balance).setLoginRequiredClickListener(this) { startAnotherTopFragment(Withdraw2Fragment.newInstance()) }
        // 登录校验：我的 金币 整个 布局
        requireView().findViewById<LinearLayout>(R.id.ll_gold_balance).setLoginRequiredClickListener(this) {
            val goldBalance = requireView().findViewById<NumberRunningTextView>(R.id.nr_tv_gold_balance)
            // The gold amount is read back from the displayed text, so this relies on onChanged
            // and showLoggedOutState having written a plain integer string there. toInt throws on
            // anything else.
            GoldExchanger.exchange(goldBalance.text.toString().toInt(), this)
        }
        // 登录校验：我的 金币 兑换
        requireView().findViewById<ImageView>(R.id.iv_exchange).setLoginRequiredClickListener(this) {
            val goldBalance = requireView().findViewById<NumberRunningTextView>(R.id.nr_tv_gold_balance)
            // Same exchange as tapping the whole gold row, reading the same displayed amount.
            GoldExchanger.exchange(goldBalance.text.toString().toInt(), this)
        }
        // 登录校验：去提现
        requireView().findViewById<ImageView>(R.id.iv_go_to_withdraw).setLoginRequiredClickListener(this) { startAnotherTopFragment(Withdraw2Fragment.newInstance()) }
        // 登录校验：抽奖
        requireView().findViewById<ImageView>(R.id.iv_lucky_wheel).setLoginRequiredClickListener(this) { startAnotherTopFragment(LuckyWheelFragment.newInstance()) }
        // 登录校验：刮刮乐
        requireView().findViewById<ImageView>(R.id.iv_scratch_ticket).setLoginRequiredClickListener(this) { startAnotherTopFragment(ScratchTicketFragment.newInstance()) }
    }

    /** 设置常用功能 GridView */
    private fun setupCommonUsageGrid() {
        // The grid is rebuilt whenever the view is initialised. The items capture this fragment,
        // so their actions use its navigation and login check.
        val ctx = requireContext()
        val items = buildCommonUsageItems()
        commonUsageAdapter = CommonGridViewAdapter(ctx, items, com.obvofen.fastfunny.R.layout.item_common_usage_grid_pup)
        requireView().findViewById<MyGridView>(R.id.common_usage_grid_view).adapter = commonUsageAdapter
        // Setting the adapter as the click listener is how the per-item lambdas in
        // buildCommonUsageItems get invoked.
        requireView().findViewById<MyGridView>(R.id.common_usage_grid_view).onItemClickListener = commonUsageAdapter
    }


    /** 刷新数据的方法 */
    private fun refreshData() {
        val welcome = WelcomePacketManager
        // Account info is fetched only while this fragment is registered with
        // WelcomePacketManager. The flag is set in the same branch, so both happen together or not
        // at all.
        if (welcome.isObserving(this)) {
            welcome.fetchUserAccountInfo(true)
            welcome.loginCallerWelcomeRedPackageOn = true
        }
        // 获取快捷消息
        presenter.fetchQuickMessages()
    }

    /** 初始化界面 */
    override fun initView(view: View) {
        // 初始化 presenter；
        initPresenter()
        // 初始化常用功能 GridView
        setupCommonUsageGrid()
        // 绑定点击事件
        bindClickListeners()
        // 监听 EventBus 事件
        observeBusEvents()
        // The pop-up request is sent last, after the grid, clicks and bus subscriptions are in
        // place, so its result always finds the views already wired.
        presenter.fetchPopUpMessage()
    }

    /**
     * The text is built by string concatenation and formatting, not from string resources.
     */
    @SuppressLint("SetTextI18n")
    override fun onChanged(data: Any?) {
        // Dispatch is by runtime type. Types that match no branch are silently ignored.
        when (data) {
            // 响应用户信息
            is UserBaseInfoRsp               -> {
                // Profile updates use view?. so results that arrive after the view is destroyed
                // are skipped.
                view?.findViewById<CircleImageView>(R.id.icon_header)
                    ?.apply {
                        Glide.with(this@MinePupFragment).load(data.UserHead)
                            .apply(
                                RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
                                    .dontTransform().dontAnimate()
                                    .placeholder(com.obvofen.fastfunny.R.mipmap.icon_default_header)
                                    .error(com.obvofen.fastfunny.R.mipmap.icon_default_header)
                            )
                            .into(this)
                    }
                // The nickname replaces the "点击登录" placeholder that showLoggedOutState sets.
                view?.findViewById<TextView>(R.id.tv_user_name)?.also { it.text = data.NickName }
                view?.findViewById<TextView>(R.id.tv_invitation_code)
                    ?.also { it.text = "邀请码：${data.InvitationCode} " }
            }
            // 响应用户余额
            is UserAccountInfoRsp             -> {
                // 可用金额
                view?.findViewById<NumberRunningTextView>(R.id.nr_tv_cash_balance)?.let {
                    // Rounded to two decimals for display. For example, a UserBalance of 3.456 is
                    // shown as "3.46".
                    val balance = data.UserBalance
                    // String.format uses the default locale, so the decimal separator follows the
                    // device settings.
                    val formatted = balance.let { "%.2f".format(it) }
                    it.setContent(formatted)
                }
                // 我的 金币对应金币的个数
                view?.findViewById<NumberRunningTextView>(R.id.nr_tv_gold_balance)?.let {
                    // Written via toString so the gold click handlers can later parse the text
                    // back to an Int.
                    it.setContent(data.UserGoldCoinBalance.toString())
                }
                // 我的 金币和 换算的现金的比值
                view?.findViewById<TextView>(R.id.tv_exchange_rate)?.let {
                    // The rate comes from the global init settings cached in
                    // AdCampApiClientDataManager.
                    val goldToRmb = AdCampApiClientDataManager.globalInitSetting.AppSetting.GoldToRmb
                    // Gold is converted by dividing by the rate. For example, 1500 gold at
                    // GoldToRmb 10000 shows "≈0.15元". The division is in Double, so a zero rate
                    // shows "≈Infinity元".
                    it.text = "≈" + "%.2f".format(data.UserGoldCoinBalance.toDouble() / goldToRmb) + "元"
                }
            }
            // 响应快捷消息列表：非空则设置跑马灯；为空则触发获取重要消息
            is List<*>                        -> {
                try {
                    // An empty quick-message list leads to a request for the important message
                    // instead, so the marquee is not left blank.
                    if (data.isEmpty()) presenter.fetchImportantMessage()
                    else {
                        // The notice row is rebound here to open the message list, alongside the
                        // marquee item taps.
                        requireView().findViewById<LinearLayout>(R.id.ll_msg_notice).setOnClickDebounced {
                            requireView().findViewById<BGABadgeFrameLayout>(R.id.fl_bga_msg)
                                .hiddenBadge()
                            startBrotherFragment(MessageFragment.newInstance())
                        }
                        requireView().findViewById<MarqueeView>(R.id.marquee_view).apply {
                            reset()
                            setOnItemClickListener { _, _ ->
                                requireView().findViewById<BGABadgeFrameLayout>(R.id.fl_bga_msg)
                                    .hiddenBadge()
                                startBrotherFragment(MessageFragment.newInstance())
                            }
                        }
                        // The list's element type is erased at runtime, so this cast is unchecked.
                        // A non-String element fails inside setMarqueeItems, and the surrounding
                        // catch swallows it, leaving the marquee unchanged.
                        setMarqueeItems(data as List<String>)
                        // The badge appears whenever a non-empty list arrives, whether or not the
                        // messages have been read.
                        requireView().findViewById<BGABadgeFrameLayout>(R.id.fl_bga_msg)
                            .showCirclePointBadge()
                    }
                } catch (_: Exception) {
                }
            }
            // 响应广告：原生封面 → 条幅广告；其他 → 跑马灯
            is GetH5AdRsp                     -> {
                try {
                    // Only Native ads become the image banner. Every other LinkCategory goes to
                    // the marquee notice, and exceptions from either path are logged rather than
                    // thrown.
                    when (data.LinkCategory) {
                        PopupWindowType.Native -> showBannerAd(data)
                        else                   -> showNoticeAd(data)
                    }
                } catch (e: Exception) {
                    Log.logException(e)
                }
            }
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Stops the marquee while the fragment is hidden. It restarts through refreshData once
        // quick messages come back.
        requireView().findViewById<MarqueeView>(R.id.marquee_view).stopFlipping()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Each time the fragment becomes visible, refreshData pulls fresh balances and messages.
        refreshData()
    }

    /**
     * The layout comes from the R class of the com.obvofen.fastfunny package, not this module's
     * own R.
     */
    override fun getLayoutId() = com.obvofen.fastfunny.R.layout.fragment_mine_pup


    override fun onDestroyView() {
        // Unregistering before super.onDestroyView means WelcomePacketManager no longer calls
        // onChanged once the views are being torn down.
        WelcomePacketManager.removeObserver(this)
        super.onDestroyView()
    }

}
