/*
 * Drives a profile screen that shows the user's avatar, nickname, invitation code, cash balance,
 * coin count, a scrolling message notice and a grid of shortcut entries. In initView this fragment
 * registers itself as an observer with both the presenter and WelcomePacketManager. Everything
 * they deliver lands in onChanged, which picks a branch by the runtime type of the value. A
 * refresh runs each time the fragment becomes visible and on a "refresh_current" bus event, while
 * a "logout" event puts placeholder values back. The presenter is created first in initView,
 * because later calls such as refreshUserData depend on it.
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
import com.miroto.appshare.data.enums.MaskPosition
import com.miroto.appshare.data.enums.StaticPageKey
import com.miroto.appshare.data.enums.StorageType
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.dialog.InvitationCodeDialog
import com.miroto.appshare.dialog.WatchVideoSignIn
import com.miroto.appshare.fragment.LoginFragment
import com.miroto.appshare.fragment.TbsWebViewFragment
import com.miroto.appshare.fragment.luckywheel.LuckyWheelFragment
import com.miroto.appshare.fragment.scratchticket.ScratchTicketFragment
import com.miroto.appshare.fragment.wallpaper.WallpaperStoragePagerFragment
import com.miroto.appshare.fragment.withdraw.Withdraw2Fragment
import com.miroto.appshare.fragment.withdraw.WithdrawRecordFragment
import com.miroto.appshare.home.MineMessagePresenter
import com.miroto.appshare.home.WelcomePacketManager
import com.miroto.appshare.util.ShareHelper
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.mumulibrary.extentions.showText
import com.miroto.mumulibrary.utils.AppUtils
import com.miroto.mumulibrary.widget.BGABadgeFrameLayout
import com.miroto.utillibrary.widget.CircleImageView
import com.miroto.utillibrary.widget.MarqueeView
import com.miroto.utillibrary.widget.MyGridView
import com.melnerex.apiclient.apis.adcamp.models.GetH5AdRsp
import com.melnerex.apiclient.apis.adcamp.models.UserAccountInfoRsp
import com.melnerex.apiclient.apis.adcamp.models.UserBaseInfoRsp

class MineFastFunnyFragment : BaseFragment(), Observer<Any> {

    /**
     * Assigned only in initPresenter during initView. refreshUserData and onChanged read it, so
     * calling either before initView throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: MineMessagePresenter

    /**
     * Both registrations use this fragment as the Observer, so presenter messages and
     * WelcomePacketManager user data all arrive in onChanged.
     */
    private fun initPresenter() {
        presenter = MineMessagePresenter(this).apply {
            observeMessages(this@MineFastFunnyFragment)
        }
        WelcomePacketManager.addObserver(this)
    }

    private fun showMarqueeMessages(messages: List<String>) {
        // Stopping the marquee at the end of a loop makes the list scroll through once instead of
        // repeating.
        requireView().findViewById<MarqueeView>(R.id.marquee_view).setOnEndOfALoopListener { _, _ ->
            requireView().findViewById<MarqueeView>(R.id.marquee_view).stopFlipping()
        }
        // Each message passes through stripReasonSuffix before display, so the visible text can be
        // shorter than the stored message.
        requireView().findViewById<MarqueeView>(R.id.marquee_view).startWithList(
            messages.map { stripReasonSuffix(it) }
        )
    }

    private fun openStaticPage(pageKey: StaticPageKey) {
        // The key's value is looked up in the server-provided static pages; if no page is
        // configured, the tap does nothing.
        val page = AdCampApiClientDataManager.getStaticPage(pageKey.value)
        if (page != null) {
            startAnotherTopFragment(TbsWebViewFragment.newInstance(page.PageName, page.DataUrl))
        }
    }

    /**
     * Gates an action behind login. It returns true when logged in; otherwise it opens the login
     * screen, shows a "please log in first" toast and returns false so the caller skips its
     * action.
     */
    private fun requireLogin(): Boolean {
        return if (AdCampApiClientDataManager.isLogin()) true else {
            startAnotherTopFragment(LoginFragment.newInstance())
            showText("请先登录")
            false
        }
    }

    /**
     * Keeps only the text before the hyphen when the marker is present and the message splits into
     * exactly two parts. For example, "提现失败点击查看原因-42" gives "提现失败点击查看原因", so the marker words stay
     * and only the suffix goes. A message with a second hyphen splits into three or more parts and
     * is returned unchanged.
     */
    private fun stripReasonSuffix(msg: String): String {
        if (msg.indexOf("点击查看原因-") != -1) {
            val parsedMsg = msg.split("-")
            if (parsedMsg.size == 2) {
                return try { parsedMsg[0] } catch (e: Exception) { msg }
            }
        }
        return msg
    }

    /**
     * Builds the shortcut entries in a fixed order. Seven are always added, and the collection and
     * wallpaper entries appear only when the server's MenuSetting has an entry with IdName "news"
     * or "home", so the grid holds 7 to 9 items.
     */
    private fun buildMenuItems(): List<CommonItem> {
        val items = mutableListOf<CommonItem>()

        // 1. 收支记录
        items.add(CommonItem("收支记录", com.obvofen.fastfunny.R.mipmap.icon_balance_record_fast_funny) {
            // requireLogin runs inside the click lambda, so login is checked when the item is
            // tapped, not when the list is built.
            if (requireLogin()) startAnotherTopFragment(BalanceRecordFragment.newInstance())
        })

        // 2. 提现记录
        items.add(CommonItem("提现记录", com.obvofen.fastfunny.R.mipmap.icon_withdraw_record_fast_funny) {
            if (requireLogin()) startAnotherTopFragment(WithdrawRecordFragment.newInstance())
        })

        // 3. 绑定邀请码
        items.add(CommonItem("绑邀请码", com.obvofen.fastfunny.R.mipmap.icon_band_invited_code_fast_funny) {
            if (requireLogin()) InvitationCodeDialog.showInvitationDialog()
        })

        // 4. 收藏夹（从服务器菜单设置中判断）
        if (AdCampApiClientDataManager.globalInitSetting.MenuSetting.firstOrNull { it.IdName == "news" } != null) {
            items.add(CommonItem("我的收藏", com.obvofen.fastfunny.R.mipmap.icon_my_collection_fast_funny) {
                if (requireLogin()) startAnotherTopFragment(ArticleCollectionFragment.newInstance())
            })
        }

        // 5. 壁纸收藏
        if (AdCampApiClientDataManager.globalInitSetting.MenuSetting.firstOrNull { it.IdName == "home" } != null) {
            items.add(CommonItem("壁纸收藏", com.obvofen.fastfunny.R.mipmap.icon_my_collection_fast_funny) {
                if (requireLogin()) startAnotherTopFragment(WallpaperStoragePagerFragment.create(StorageType.LocalWallpaper))
            })
        }

        // 6. 赚钱指南
        items.add(CommonItem("赚钱指南", com.obvofen.fastfunny.R.mipmap.icon_tutorial_fast_funny) {
            // The tutorial, FAQ and customer-contact entries are not behind login, so logged-out
            // users can open them.
            openStaticPage(StaticPageKey.Tutorial)
        })

        // 7. 常见问题
        items.add(CommonItem("常见问题", com.obvofen.fastfunny.R.mipmap.icon_faq_fast_funny) {
            openStaticPage(StaticPageKey.Faq)
        })

        // 8. 我要反馈
        items.add(CommonItem("我要反馈", com.obvofen.fastfunny.R.mipmap.icon_feed_back_fast_funny) {
            if (requireLogin()) startAnotherTopFragment(FeedbackFragment.newInstance())
        })

        // 9. 联系客服
        items.add(CommonItem("联系客服", com.obvofen.fastfunny.R.mipmap.icon_contact_fast_funny) {
            ShareHelper.joinQqGroup()
        })

        return items
    }

    /**
     * Most handlers use setLoginRequiredClickListener with this fragment; the settings icon alone
     * uses a plain debounced click, so it opens without login.
     */
    private fun bindClickListeners() {
        // 复制邀请码
        requireView().findViewById<LinearLayout>(R.id.ll_invite_code_copy_container).setLoginRequiredClickListener(this) {
            // Copies only when the user base info has loaded; while it is null, nothing is copied
            // and no toast appears.
            WelcomePacketManager.mainModel.userBaseInfo.value?.let {
                AppUtils.copyToClipboard(it.InvitationCode!!)
                showText("您的邀请码已复制到剪切板")
            }
        }

        // 修改用户信息
        requireView().findViewById<CircleImageView>(R.id.icon_header).setLoginRequiredClickListener(this) {
            startAnotherTopFragment(UserInfoModifyFragment.newInstance())
        }
        requireView().findViewById<TextView>(R.id.tv_user_name).setLoginRequiredClickListener(this) {
            startAnotherTopFragment(UserInfoModifyFragment.newInstance())
        }
        requireView().findViewById<ImageView>(R.id.iv_edit).setLoginRequiredClickListener(this) {
            startAnotherTopFragment(UserInfoModifyFragment.newInstance())
        }

        // 跳转消息列表
        requireView().findViewById<ImageView>(R.id.iv_msg).setLoginRequiredClickListener(this) {
            // Hides the unread badge before leaving for the message list, so the dot is gone when
            // the user comes back.
            requireView().findViewById<BGABadgeFrameLayout>(R.id.fl_bga_msg).hiddenBadge()
            startBrotherFragment(MessageFragment.newInstance())
        }

        // 设置
        requireView().findViewById<ImageView>(R.id.iv_setting).setOnClickDebounced {
            startAnotherTopFragment(SettingFragment.newInstance())
        }

        // 签到领现金
        if (AdEntryConfig.shouldShowEntryAd(MaskPosition.SignInGetCashShow) == true) {
            requireView().findViewById<ImageView>(R.id.tv_sign_in_get_cash).setLoginRequiredClickListener(this) {
                WatchVideoSignIn.showSignInDialog(this)
            }
        } else {
            requireView().findViewById<ImageView>(R.id.tv_sign_in_get_cash).visibility = View.GONE
        }

        // 跳转提现
        requireView().findViewById<NumberRunningTextView>(R.id.tv_account).setLoginRequiredClickListener(this) {
            startAnotherTopFragment(Withdraw2Fragment.newInstance())
        }

        // 金币兑换
        requireView().findViewById<NumberRunningTextView>(R.id.tv_coin).setLoginRequiredClickListener(this) {
            // The amount exchanged is read back from the text on screen, which onChanged sets from
            // UserGoldCoinBalance and resetUserInfo sets to "0". The coin number and the exchange
            // button both exchange that same value.
            val coin = requireView().findViewById<TextView>(R.id.tv_coin)
            GoldExchanger.exchange(coin.text.toString().toInt(), this)
        }

        // 金币兑换提交
        requireView().findViewById<TextView>(R.id.tv_exchange).setLoginRequiredClickListener(this) {
            val coin = requireView().findViewById<TextView>(R.id.tv_coin)
            GoldExchanger.exchange(coin.text.toString().toInt(), this)
        }

        // 直接去提现
        requireView().findViewById<TextView>(R.id.tv_go_to_withdraw).setLoginRequiredClickListener(this) {
            startAnotherTopFragment(Withdraw2Fragment.newInstance())
        }

        // 幸运抽奖
        requireView().findViewById<LinearLayout>(R.id.ll_lucky_wheel_container).setLoginRequiredClickListener(this) {
            startAnotherTopFragment(LuckyWheelFragment.newInstance())
        }

        // 刮刮卡
        requireView().findViewById<LinearLayout>(R.id.ll_scratch_ticket_container).setLoginRequiredClickListener(this) {
            startAnotherTopFragment(ScratchTicketFragment.newInstance())
        }
    }

    /**
     * Set once in setupCommonUsageGrid and used both as the grid's adapter and as its item-click
     * listener.
     */
    private lateinit var commonUsageAdapter: CommonGridViewAdapter

    private fun setupCommonUsageGrid() {
        // buildMenuItems runs only here, called from initView, so changes to MenuSetting show up
        // only when the view is built again.
        commonUsageAdapter = CommonGridViewAdapter(requireContext(), buildMenuItems(), com.obvofen.fastfunny.R.layout.item_common_usage_grid_pup)
        requireView().findViewById<MyGridView>(R.id.common_usage_grid_view).adapter = commonUsageAdapter
        requireView().findViewById<MyGridView>(R.id.common_usage_grid_view).onItemClickListener = commonUsageAdapter
    }

    /**
     * The account fetch runs only while this fragment is registered with WelcomePacketManager, and
     * the flag is set before the fetch starts. Quick messages are requested on every call.
     */
    private fun refreshUserData() {
        if (WelcomePacketManager.isObserving(this)) {
            WelcomePacketManager.loginCallerWelcomeRedPackageOn = true
            WelcomePacketManager.fetchUserAccountInfo(true)
        }
        presenter.fetchQuickMessages()
    }

    private fun observeLiveEvents() {
        // javaObjectType gives the boxed java.lang.Boolean class that the channel is keyed on. The
        // refresh runs only while the fragment is visible; when it is hidden, the refresh in
        // onSupportVisible covers it later.
        LiveEventBus.getInstance().getChannel("refresh_current", Boolean::class.javaObjectType)
            .observe(this, Observer { t ->
                if (t != null && t && isSupportVisible) {
                    refreshUserData()
                }
            })
        LiveEventBus.getInstance().getChannel("logout", Boolean::class.javaObjectType)
            .observe(this, Observer { t ->
                if (t == true) resetUserInfo()
            })
    }

    /**
     * Restores logged-out placeholders: "0.0" balance, "0" coins, a "tap to log in" name, an empty
     * invitation code and the default avatar. It does nothing if the view is already gone.
     */
    private fun resetUserInfo() {
        view?.let { v ->
            v.findViewById<NumberRunningTextView>(R.id.tv_account)?.setContent("0.0")
            v.findViewById<NumberRunningTextView>(R.id.tv_coin)?.setContent("0")
            v.findViewById<TextView>(R.id.tv_user_name)?.text = "点击登录"
            v.findViewById<TextView>(R.id.tv_invitation_code)?.text = ""
            v.findViewById<CircleImageView>(R.id.icon_header)?.setImageResource(com.obvofen.fastfunny.R.mipmap.icon_default_header)
        }
    }

    /**
     * The order matters: the presenter must exist before any observer callback or refresh can
     * reach it.
     */
    override fun initView(view: View) {
        initPresenter()
        bindClickListeners()
        setupCommonUsageGrid()
        observeLiveEvents()
    }

    /**
     * Dispatches by the type of the delivered value: user base info, account info, a message list
     * or an H5 ad. Any other type is ignored. Exceptions in each branch are caught so a bad
     * payload cannot crash the screen.
     */
    @SuppressLint("SetTextI18n")
    override fun onChanged(t: Any) {
        if (t is UserBaseInfoRsp) {
            try {
                // Glide shows the default header while loading and also when the load fails, so
                // the avatar slot is never left empty.
                view?.findViewById<CircleImageView>(R.id.icon_header)?.let { iconHeader ->
                    Glide.with(this)
                        .load(t.UserHead)
                        .apply(
                            RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .centerCrop()
                                .dontTransform()
                                .dontAnimate()
                                .placeholder(com.obvofen.fastfunny.R.mipmap.icon_default_header)
                                .error(com.obvofen.fastfunny.R.mipmap.icon_default_header)
                        )
                        .into(iconHeader)
                }
                view?.findViewById<TextView>(R.id.tv_user_name)?.text = t.NickName
                // The invitation label keeps a trailing space after the code.
                view?.findViewById<TextView>(R.id.tv_invitation_code)?.text = "邀请码：${t.InvitationCode} "
            } catch (e: Exception) {
                Log.printError(e)
            }
        } else if (t is UserAccountInfoRsp) {
            try {
                view?.findViewById<NumberRunningTextView>(R.id.tv_account)?.let {
                    // "%.2f" rounds to two decimals, for example 3.456 becomes "3.46", and uses
                    // the default locale's decimal separator.
                    it.setContent(String.format("%.2f", t.UserBalance))
                }
                view?.findViewById<NumberRunningTextView>(R.id.tv_coin)?.let {
                    it.setContent(t.UserGoldCoinBalance.toString())
                }
                view?.findViewById<TextView>(R.id.tv_change_rate)?.let {
                    // The coin value is converted to Double before dividing, so for example 1000
                    // coins with GoldToRmb 10000 gives 0.1, shown as "约0.10元". A GoldToRmb of 0
                    // gives Infinity, or NaN when there are 0 coins, rather than throwing.
                    val exchangeRate = t.UserGoldCoinBalance.toDouble() /
                            AdCampApiClientDataManager.globalInitSetting.AppSetting.GoldToRmb
                    it.text = "约${String.format("%.2f", exchangeRate)}元"
                }
            } catch (e: Exception) {
                Log.printError(e)
            }
        } else if (t is List<*>) {
            run {
                try {
                    // An empty list leaves the marquee unchanged and asks the presenter for an
                    // important message instead.
                    if (t.isNullOrEmpty()) {
                        presenter.fetchImportantMessage()
                    } else {
                        view?.findViewById<LinearLayout>(R.id.ll_msg_notice)?.setLoginRequiredClickListener(this) {
                            requireView().findViewById<BGABadgeFrameLayout>(R.id.fl_bga_msg).hiddenBadge()
                            startBrotherFragment(MessageFragment.newInstance())
                        }
                        // The marquee is reset before the new click listener and list are set, so
                        // the new messages start from the first item.
                        view?.findViewById<MarqueeView>(R.id.marquee_view)?.reset()
                        view?.findViewById<MarqueeView>(R.id.marquee_view)?.setOnItemClickListener { _, _ ->
                            requireView().findViewById<BGABadgeFrameLayout>(R.id.fl_bga_msg).hiddenBadge()
                            startBrotherFragment(MessageFragment.newInstance())
                        }
                        // The unchecked cast does not inspect the elements. A non-String element
                        // fails with ClassCastException inside stripReasonSuffix's mapping, and
                        // the catch below quietly returns.
                        @Suppress("UNCHECKED_CAST")
                        showMarqueeMessages(t as List<String>)
                        // The red dot marks that new messages exist; tapping the notice or a
                        // marquee item clears it.
                        view?.findViewById<BGABadgeFrameLayout>(R.id.fl_bga_msg)?.showCirclePointBadge()
                        // This return leaves onChanged entirely, not just the run block.
                        return
                    }
                } catch (e: Exception) {
                    return
                }
            }
        } else if (t is GetH5AdRsp) {
            run {
                try {
                    // Acts only when AdTitle is non-null. The title becomes the single marquee
                    // item, and tapping the notice or the item opens AdUrl in a web view with the
                    // title as its name.
                    t.AdTitle?.let { title ->
                        showMarqueeMessages(arrayListOf(title))
                        view?.findViewById<LinearLayout>(R.id.ll_msg_notice)?.setLoginRequiredClickListener(this) {
                            startAnotherTopFragment(TbsWebViewFragment.newInstance(title, t.AdUrl))
                        }
                        view?.findViewById<MarqueeView>(R.id.marquee_view)?.reset()
                        view?.findViewById<MarqueeView>(R.id.marquee_view)?.setOnItemClickListener { _, _ ->
                            startAnotherTopFragment(TbsWebViewFragment.newInstance(title, t.AdUrl))
                        }
                    }
                } catch (e: Exception) {
                    return
                }
            }
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Stops the marquee when the fragment is hidden; onChanged starts it again with the next
        // message list.
        requireView().findViewById<MarqueeView>(R.id.marquee_view).stopFlipping()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Each time the fragment becomes visible, it fetches account data and quick messages
        // again, so the numbers are current after returning from other screens.
        refreshUserData()
    }

    override fun getLayoutId(): Int {
        return com.obvofen.fastfunny.R.layout.fragment_mine_fastfunny
    }

}
