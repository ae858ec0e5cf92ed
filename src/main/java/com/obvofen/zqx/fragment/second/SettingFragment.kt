/*
 * Builds the settings screen: a list of static web pages and a privacy-settings entry, an
 * update-check row, a logout row and a version label. initView sets up the top bar first.
 * setupList then binds the lazily built items list to a CommonListAdapter. initSettingItems later
 * appends to that same list object and pushes it back into the adapter. Logout posts two
 * LiveEventBus events before leaving the screen. Taps on the version label feed tapTotal and
 * tapCount, which a lifecycle coroutine checks once a second to decide whether to unlock two
 * reward-video debug entries; debugGuard limits this to once per fragment instance.
 */
package com.obvofen.zqx.fragment.second

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.obvofen.zqx.R
import com.obvofen.zqx.activity.RewardActivity
import com.obvofen.zqx.dailytask.CommonListAdapter
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.controller.AdEntryConfig
import com.miroto.appshare.controller.AdRewardController
import com.miroto.appshare.controller.AppUpdater
import com.miroto.appshare.data.enums.StaticPageKey
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.fragment.TbsWebViewFragment
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.launchLifecycle
import com.miroto.mumulibrary.extentions.runBlockOnMainThread
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.mumulibrary.extentions.showText
import com.miroto.mumulibrary.manager.ActivityStackManager
import com.miroto.mumulibrary.utils.AppUtils
import com.miroto.utillibrary.widget.MyListView
import com.miroto.utillibrary.widget.TopToolBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.atomic.AtomicBoolean

class SettingFragment : BaseFragment() {
    @Volatile
    private var tapTotal: Long = 0
    @Volatile
    private var tapCount: Long = 0
    companion object Factory {
        fun newInstance(): SettingFragment {
            val bundle = Bundle()
            val fragment = SettingFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Stays null until setupList runs in initView, which is why initSettingItems reaches it only
     * through safe calls.
     */
    var adapter: CommonListAdapter? = null
        private set

    /**
     * Built on first access in setupList; it is an ArrayList because initSettingItems appends the
     * debug entries to this same instance.
     */
    private val items by lazy {
        arrayListOf<CommonListAdapter.ListViewItem>(
            CommonListAdapter.ListViewItem("用户协议") {
                openStaticPage(StaticPageKey.UserAgreement)
            },
            CommonListAdapter.ListViewItem("隐私政策") {
                openStaticPage(StaticPageKey.PrivacyAgreement)
            },
            CommonListAdapter.ListViewItem("账号注销") {
                openStaticPage(StaticPageKey.DeleteAccount)
            },
            CommonListAdapter.ListViewItem("关于我们") {
                openStaticPage(StaticPageKey.AboutUs)
            },
            CommonListAdapter.ListViewItem("隐私设置") {
                startAnotherTopFragment(PrivacySettingFragment.newInstance())
            }
        )
    }

    private fun setupList() {
        adapter = CommonListAdapter(requireContext(), items, com.obvofen.fastfunny.R.layout.item_common_list)
        requireView().findViewById<MyListView>(R.id.lv_setting).adapter = adapter
        requireView().findViewById<MyListView>(R.id.lv_setting).setOnItemClickListener(adapter)
    }

    private fun setupTopBar() {
        requireView().findViewById<TopToolBar>(R.id.top_tool_bar).setTitle("设置")
        requireView().findViewById<TopToolBar>(R.id.top_tool_bar)
            .setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
                override fun onLeftClick(view: View?) {
                    pop()
                }

                override fun onRightClick(view: View?) {  }

                override fun onTitleClick(view: View?) {  }

            })
    }
    @Volatile
    private var debugGuard = AtomicBoolean(false)

    private fun initSettingItems() {items.addAll(
        arrayListOf(
            CommonListAdapter.ListViewItem("激励视频拉取页面") {
                ActivityStackManager.startActivity(
                    RewardActivity::class.java
                )
            },
            CommonListAdapter.ListViewItem("直接播放激励视频") {
                AdRewardController.showRewardVideo { havePlay, haveDownload ->
                    showText("havePlay:$havePlay haveDownload:$haveDownload")
                }
            }
        )
    )
        // This runs from the version-tap coroutine, so the adapter refresh goes through
        // runBlockOnMainThread.
        runBlockOnMainThread {
            adapter?.setItems(items)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int {
        return com.obvofen.fastfunny.R.layout.fragment_setting
    }

    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        setupTopBar()
        setupList()
        requireView().findViewById<LinearLayout>(R.id.ll_update_container).setOnClickDebounced {
            // A false result from checkAndShowUpdate is treated as no update being available, so
            // the current version name is shown instead.
            if (!AppUpdater.checkAndShowUpdate(requireActivity(), true)) {
                showText("已是最新版本${AppUtils.getVersionName()}")
            }
        }
        requireView().findViewById<LinearLayout>(R.id.ll_log_out_container).setOnClickDebounced {
            // Only a successful logout has any effect: the radio selection is reset to "default",
            // logout listeners receive true, and the screen is popped; a false result leaves the
            // screen open.
            AdCampApiClientDataManager.logOut().bindToLifecycle(this@SettingFragment).doOnCallbackIgnoreError {isSuc->
                if (isSuc) {
                    LiveEventBus.get().with("change_radio", String::class.java).post("default")
                    LiveEventBus.get().with("logout", Boolean::class.java).post(true)
                    pop()
                }
            }
        }

        // The logout row is hidden when no user is logged in, so its click handler can only fire
        // while logged in.
        if (!AdCampApiClientDataManager.isLogin()) {
            requireView().findViewById<LinearLayout>(R.id.ll_log_out_container).visibility =
                View.GONE
        }
        // The label shows the version name, adds " Pure" whenever AdEntryConfig.areaEnable is
        // anything other than 1, and ends with a fixed suffix.
        requireView().findViewById<TextView>(R.id.tv_app_version).text =
            "版本：${AppUtils.getVersionName()}${if (AdEntryConfig.areaEnable != 1) " Pure" else ""} 华为"

        requireView().findViewById<TextView>(R.id.tv_app_version).setOnClickListener {
            onVersionTapped()
        }
    }

    @Volatile
    private var debugLoopStopped = false

    // Taps on the version label start a one-second ticker that runs for up to ten ticks;
    // once more than 20 taps have been counted, the debug entries are added to the list.
    private fun onVersionTapped() {
        if (debugGuard.get()) {
            showText("已进入调试模式")
            return
        }
        tapTotal++
        if (tapCount == 0L) {
            launchLifecycle {
                if (debugLoopStopped || !isActive) return@launchLifecycle
                delay(1000L)

                // Example: a first tap at 0 s launches the ticker, which checks at 1 s through 10
                // s; at 11 s tapCount reaches 11, is reset to 0, and the loop exits. If tapTotal
                // has reached 21 by any of those checks, that check sets the guard and adds the
                // debug entries.
                while (true) {
                    tapCount++
                    if (tapCount > 10L) {
                        tapCount = 0L
                        return@launchLifecycle
                    }
                    if (tapTotal > 20 && !debugGuard.get()) {
                        debugGuard.set(true)
                        initSettingItems()
                        return@launchLifecycle
                    }
                    if (debugLoopStopped || !isActive) return@launchLifecycle
                    delay(1000L)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun openStaticPage(pageKey: StaticPageKey) {
        // When getStaticPage returns null, the tap does nothing; otherwise the page name and URL
        // open in a TbsWebViewFragment.
        AdCampApiClientDataManager.getStaticPage(pageKey.value)?.let {
            startAnotherTopFragment(TbsWebViewFragment.newInstance(it.PageName, it.DataUrl))
        }
    }
}
