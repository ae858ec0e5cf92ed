/*
 * Builds the profile screen: a banner grid, a shortcut grid, a menu list and click handlers that
 * open other fragments or dialogs. It registers itself as an Observer<Any> with both
 * MineMessagePresenter and WelcomePacketManager, and onChanged sorts each payload by type into
 * user profile, account balances, a message list or an H5 ad title. Message lists and ad titles
 * feed the marquee through showNotice, which strips reason suffixes and stops after one loop. A
 * refresh runs whenever the fragment becomes visible or a true value arrives on the
 * "refresh_current" bus channel. Each refresh re-requests account info and quick messages.
 */
package com.obvofen.zqx.fragment.first.mine

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obvofen.fastfunny.R
import com.obvofen.zqx.dailytask.CommonListAdapter
import com.obvofen.zqx.fragment.first.news.ArticleCollectionFragment
import com.obvofen.zqx.fragment.second.SettingFragment
import com.obvofen.zqx.fragment.second.UserInfoModifyFragment
import com.obvofen.zqx.fragment.second.balancerecord.BalanceRecordFragment
import com.obvofen.zqx.fragment.second.feedback.FeedbackFragment
import com.obvofen.zqx.fragment.second.message.MessageFragment
import com.obvofen.zqx.gridview.BannerGridViewAdapter
import com.obvofen.zqx.gridview.CommonGridViewAdapter
import com.miroto.appshare.controller.AdEntryConfig
import com.miroto.appshare.controller.GoldExchanger
import com.miroto.appshare.data.enums.MaskPosition
import com.miroto.appshare.data.enums.StaticPageKey
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.dialog.InvitationCodeDialog
import com.miroto.appshare.dialog.WatchVideoSignIn
import com.miroto.appshare.fragment.TbsWebViewFragment
import com.miroto.appshare.fragment.luckywheel.LuckyWheelFragment
import com.miroto.appshare.fragment.scratchticket.ScratchTicketFragment
import com.miroto.appshare.fragment.withdraw.Withdraw2Fragment
import com.miroto.appshare.fragment.withdraw.WithdrawRecordFragment
import com.miroto.appshare.home.MineMessagePresenter
import com.miroto.appshare.home.WelcomePacketManager
import com.miroto.appshare.util.ShareHelper
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.mumulibrary.utils.AppUtils
import com.miroto.utillibrary.widget.MarqueeView
import com.melnerex.apiclient.apis.adcamp.models.GetH5AdRsp
import com.melnerex.apiclient.apis.adcamp.models.UserAccountInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserBaseInfoRsp
import kotlinx.android.synthetic.main.fragment_mine.*

class MineFragment : BaseFragment(), Observer<Any> {

    // Both grid adapters are kept in fields, while the menu list adapter only lives in a local
    // inside setupSystemUsageList.
    private var commonUsageAdapter: CommonGridViewAdapter? = null
    private var bannerAdapter: BannerGridViewAdapter? = null
    // Assigned in initPresenter; refresh and the empty-list branch of onChanged read it, so it
    // must be set before either runs or the lateinit access throws.
    private lateinit var presenter: MineMessagePresenter

    // ==================== 菜单项 ====================

    private val menuItemsLazy = lazy {
        // The list order is the order the rows appear in lv_system_usage.
        arrayListOf(
            CommonListAdapter.ListViewItem("我的收藏") {
                startAnotherTopFragment(ArticleCollectionFragment.newInstance())
            },
            CommonListAdapter.ListViewItem("常见问题") {
                openStaticPage(StaticPageKey.Faq)
            },
            CommonListAdapter.ListViewItem("赚钱攻略") {
                openStaticPage(StaticPageKey.Tutorial)
            },
            CommonListAdapter.ListViewItem("联系客服") {
                ShareHelper.joinQqGroup()
            },
            CommonListAdapter.ListViewItem("关于我们") {
                openStaticPage(StaticPageKey.AboutUs)
            }
        )
    }

    // ==================== 初始化入口 ====================

    override fun initView(view: View) {
        // initPresenter runs first so the presenter exists before any later setup or callback can
        // reach refresh.
        initPresenter()
        setupBannerGrid()
        setupCommonUsageGrid()
        setupSystemUsageList()
        bindClickListeners()
        observeRefreshEvent()
    }

    private fun initPresenter() {
        // The fragment observes two sources, and both deliver into onChanged; refresh later checks
        // WelcomePacketManager.isObserving(this) before asking it for account info.
        presenter = MineMessagePresenter(this)
        presenter.observeMessages(this)
        WelcomePacketManager.addObserver(this)
    }

    /**
     * 设置活动 Banner GridView
     */
    private fun setupBannerGrid() {
        bannerAdapter = BannerGridViewAdapter(
            requireContext(),
            buildBannerItems(),
            R.layout.item_banner_grid
        )
        // The adapter is also passed as the OnItemClickListener, so clicks are handled by the same
        // object that holds the BannerItem list.
        banner_activity.adapter = bannerAdapter
        banner_activity.setOnItemClickListener(bannerAdapter)
    }

    /**
     * 设置常用功能 GridView
     */
    private fun setupCommonUsageGrid() {
        commonUsageAdapter = CommonGridViewAdapter(
            requireContext(),
            buildCommonUsageItems(),
            R.layout.item_common_usage_grid2
        )
        common_usage_grid_view.adapter = commonUsageAdapter
        common_usage_grid_view.setOnItemClickListener(commonUsageAdapter)
    }

    /**
     * 设置系统功能 ListView
     */
    private fun setupSystemUsageList() {
        // Same adapter-as-listener pattern as the grids, built from the lazily cached menu items.
        val menuListAdapter = CommonListAdapter(
            requireContext(),
            getMenuItems(),
            R.layout.item_common_list
        )
        lv_system_usage.adapter = menuListAdapter
        lv_system_usage.setOnItemClickListener(menuListAdapter)
    }

    /**
     * 绑定页面上所有控件的点击事件
     */
    private fun bindClickListeners() {
        ll_exchange.setOnClickDebounced {
            // The gold amount is read back from the on-screen text, which onChanged fills with
            // UserGoldCoinBalance.toString(), so the value passed is whatever was last displayed.
            GoldExchanger.exchange(nr_tv_gold_balance.text.toString().toInt(), this@MineFragment)
        }
        // Both this entry and ll_cash_balance_container open Withdraw2Fragment.
        ll_withdraw.setOnClickDebounced {
            startAnotherTopFragment(Withdraw2Fragment.newInstance())
        }

        ll_invite_code.setOnClickDebounced {
            // 点击复制邀请码到剪贴板
            WelcomePacketManager.mainModel.userBaseInfo.value?.let {
                AppUtils.copyToClipboard(it.InvitationCode!!)
                ToastUtils.showText("您的邀请码已复制到剪切板")
            }
        }

        ll_user_info_modify.setOnClickDebounced {
            startAnotherTopFragment(UserInfoModifyFragment.newInstance())
        }
        iv_setting.setOnClickDebounced {
            startAnotherTopFragment(SettingFragment.newInstance())
        }
        iv_msg.setOnClickDebounced {
            // The badge is hidden before navigating, as in the other two paths that open
            // MessageFragment.
            fl_bga_msg.hiddenBadge()
            startBrotherFragment(MessageFragment.newInstance())
        }
        // When the entry ad for this position is disabled, the view is hidden and never gets a
        // click handler.
        if (!AdEntryConfig.shouldShowEntryAd(MaskPosition.SignInGetCashShow)) {
            tv_sign_in_get_cash.visibility = View.GONE
        } else {
            tv_sign_in_get_cash.setOnClickDebounced {
                WatchVideoSignIn.showSignInDialog(this@MineFragment)
            }
        }
        ll_cash_balance_container.setOnClickDebounced {
            startAnotherTopFragment(Withdraw2Fragment.newInstance())
        }
        ll_gold_balance_container.setOnClickDebounced {
            // Same exchange action as ll_exchange, using the displayed gold balance.
            GoldExchanger.exchange(nr_tv_gold_balance.text.toString().toInt(), this@MineFragment)
        }
    }

    /**
     * 监听全局刷新事件，收到后根据可见状态触发刷新
     */
    private fun observeRefreshEvent() {
        LiveEventBus
            .getInstance()
            .getChannel("refresh_current", Boolean::class.javaObjectType)
            .observe(this) {
                it ?: return@observe
                // A refresh happens only for true and only while this fragment is visible, so
                // hidden instances ignore the broadcast.
                if (it && isSupportVisible) {
                    refresh()
                }
            }
    }

    // ==================== 消息回调 ====================

    @SuppressLint("SetTextI18n")
    override fun onChanged(data: Any) {
        // Each branch catches its own exceptions, so a failure while updating one section does not
        // affect the others.
        when (data) {
            is UserBaseInfoRsp -> {
                try {
                    // 更新用户基本信息（头像、昵称、邀请码）
                    icon_header?.let {
                        Glide.with(this)
                            .load(data.UserHead)
                            .apply(
                                RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().dontTransform().dontAnimate()
                                    .placeholder(R.mipmap.icon_default_header)
                                    .error(R.mipmap.icon_default_header)
                            )
                            .into(it)
                    }
                    tv_user_name?.let {
                        it.text = data.NickName
                    }
                    tv_invitation_code?.let {
                        it.text = "邀请码:${data.InvitationCode} "
                    }
                } catch (e: Exception) {
                    Log.error(e)
                }
            }

            is UserAccountInfoRsp -> {
                // 更新用户账户信息（余额、金币、汇率）
                try {
                    nr_tv_cash_balance?.let {
                        // The balance is formatted to two decimals, e.g. 3.5 becomes "3.50".
                        val money = String.format("%.2f", data.UserBalance)
                        it.setContent(money)
                    }
                    nr_tv_gold_balance?.let {
                        val gold = data.UserGoldCoinBalance.toString()
                        it.setContent(gold)
                    }
                    tv_exchange_rate?.let {
                        // The displayed value is the gold balance divided by GoldToRmb as a
                        // double, e.g. 25000 gold with GoldToRmb 10000 gives 2.5, shown as "2.50".
                        val exchangeRate =
                            data.UserGoldCoinBalance / AdCampApiClientDataManager.globalInitSetting.AppSetting.GoldToRmb.toDouble()
                        it.setContent(String.format("%.2f", exchangeRate))
                    }
                } catch (e: Exception) {
                    Log.error(e)
                }
            }

            is List<*> -> {
                // 消息列表
                try {
                    // When the list is empty, a different request goes to the presenter and the
                    // method returns, leaving the marquee, click handlers and badge untouched.
                    if (data.size == 0) {
                        presenter.fetchImportantMessage()
                        return
                    }
                    // The notice bar and each marquee item lead to the same place: hide the badge,
                    // then open MessageFragment.
                    ll_msg_notice.setOnClickDebounced {
                        fl_bga_msg.hiddenBadge()
                        startBrotherFragment(MessageFragment.newInstance())
                    }
                    // The marquee is reset before the new listener and list are installed.
                    marquee_view.reset()
                    marquee_view.setOnItemClickListener(object :
                        MarqueeView.OnItemClickListener {
                        override fun onItemClick(position: Int, view: TextView) {
                            fl_bga_msg.hiddenBadge()
                            startBrotherFragment(MessageFragment.newInstance())
                        }
                    })
                    // The list is cast to List<String> without checking its elements.
                    showNotice(data as List<String>)
                    // The badge dot is shown whenever a non-empty message list arrives.
                    fl_bga_msg.showCirclePointBadge()
                } catch (e: Exception) {
                    // 异常直接忽略
                }
            }

            is GetH5AdRsp -> {
                // H5 广告标题
                try {
                    // Runs only when AdTitle is non-null; the ad becomes a one-item marquee whose
                    // bar and items open AdUrl in a web view titled with the ad title, and nothing
                    // here touches the badge.
                    data?.AdTitle?.let { title ->
                        showNotice(arrayListOf(title))
                        ll_msg_notice.setOnClickDebounced {
                            startAnotherTopFragment(
                                TbsWebViewFragment.newInstance(title, data.AdUrl)
                            )
                        }
                        marquee_view.reset()
                        marquee_view.setOnItemClickListener(object :
                            MarqueeView.OnItemClickListener {
                            override fun onItemClick(position: Int, view: TextView) {
                                startAnotherTopFragment(
                                    TbsWebViewFragment.newInstance(title, data.AdUrl)
                                )
                            }
                        })
                    }
                } catch (e: Exception) {
                    // 异常直接忽略
                }
            }
        }

    }

    // ==================== 跑马灯消息 ====================

    private fun showNotice(info: List<String>) {
        // Flipping stops when the marquee reports the end of a loop, so the list plays one pass.
        marquee_view.setOnEndOfALoopListener(object : MarqueeView.OnEndOfALoopListener {
            override fun onEndOfALoop(position: Int, row: Int) {
                marquee_view.stopFlipping()
            }
        })
        // Every message goes through stripReasonSuffix before display.
        marquee_view.startWithList(info.map { msg ->
            stripReasonSuffix(msg)
        })
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Stops the marquee while the page is hidden; onSupportVisible calls refresh, which asks
        // for messages again.
        marquee_view.stopFlipping()
    }

    // ==================== 刷新 ====================

    override fun onSupportVisible() {
        super.onSupportVisible()
        // A refresh happens every time the fragment becomes visible.
        refresh()
    }

    private fun refresh() {
        // Account info is requested only while the fragment is still registered with
        // WelcomePacketManager, and the same check guards the loginCallerWelcomeRedPackageOn flag.
        if (WelcomePacketManager.isObserving(this)) {
            WelcomePacketManager.fetchUserAccountInfo(true)
            WelcomePacketManager.loginCallerWelcomeRedPackageOn = true
        }

        // Quick messages are requested on every refresh, whatever the observer state.
        presenter.fetchQuickMessages()
    }

    // ==================== 工具方法 ====================

    /**
     * 消息中含有 "点击查看原因-" 且按 "-" 恰好分为两段时，只保留前一段。
     */
    private fun stripReasonSuffix(original: String): String {
        var result = original
        // The marker contains a "-", so a matching message splits into at least two parts; e.g.
        // "A点击查看原因-B" splits into ["A点击查看原因", "B"] and returns "A点击查看原因", while a message with
        // another "-" yields three or more parts and is returned unchanged.
        if (original.indexOf("点击查看原因-") != -1) {
            val items = original.split("-")
            if (items.size == 2) {
                try {
                    result = items[0]
                } catch (e: Exception) {
                    // 解析失败保持原样
                }
            }
        }
        return result
    }

    // ==================== 数据构造 ====================

    private fun buildBannerItems(): List<BannerGridViewAdapter.BannerItem> {
        // Two banners, scratch ticket and lucky wheel, in display order.
        return arrayListOf(
            BannerGridViewAdapter.BannerItem(R.mipmap.banner_scratch_ticket, {
                startAnotherTopFragment(ScratchTicketFragment.newInstance())
            }),
            BannerGridViewAdapter.BannerItem(R.mipmap.banner_lucky_wheel, {
                startAnotherTopFragment(LuckyWheelFragment.newInstance())
            })
        )
    }

    private fun buildCommonUsageItems(): List<CommonGridViewAdapter.CommonItem> {
        // Four shortcuts; all but the invitation-code one open a fragment, and that one shows a
        // dialog.
        return arrayListOf(
            CommonGridViewAdapter.CommonItem("收支记录", R.mipmap.icon_balance_record, {
                startAnotherTopFragment(BalanceRecordFragment.newInstance())
            }),
            CommonGridViewAdapter.CommonItem("提现记录", R.mipmap.icon_withdraw_record, {
                startAnotherTopFragment(WithdrawRecordFragment.newInstance())
            }),
            CommonGridViewAdapter.CommonItem("绑邀请码", R.mipmap.icon_band_invited_code, {
                InvitationCodeDialog.showInvitationDialog()
            }),
            CommonGridViewAdapter.CommonItem("我要反馈", R.mipmap.icon_feed_back, {
                startAnotherTopFragment(FeedbackFragment.newInstance())
            })
        )
    }

    private fun getMenuItems(): ArrayList<CommonListAdapter.ListViewItem> {
        return this.menuItemsLazy.value
    }

    /**
     * 按 key 打开对应的静态网页
     */
    private fun openStaticPage(pageKey: StaticPageKey) {
        // Looks the page up by the enum's value; if it returns null, the click does nothing.
        val pageInfo = AdCampApiClientDataManager.getStaticPage(pageKey.value)
        pageInfo?.let {
            startAnotherTopFragment(TbsWebViewFragment.newInstance(it.PageName, it.DataUrl))
        }
    }

    override fun getLayoutId(): Int {
        // Inflated by BaseFragment; the synthetic view references above all come from this layout.
        return R.layout.fragment_mine
    }
}
