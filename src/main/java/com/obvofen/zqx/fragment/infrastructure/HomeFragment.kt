/*
 * Hosts the app's bottom tab bar and the root fragment behind each tab, choosing the tabs from the
 * server menu setting, tab registration and per-tab visibility rules. Bar positions come from
 * tabItems, and fragment positions from bottomTabInfos, which keeps every registered menu entry;
 * getFragmentIndex and id lookups bridge the two lists. Event-bus observers add, remove or select
 * tabs at runtime by id, and tab switches are gated by login. Back presses first pop inside the
 * current tab, then go through an exit dialog or a second press within 3.5 seconds.
 */
package com.obvofen.zqx.fragment.infrastructure

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.obvofen.fastfunny.R
import com.obvofen.zqx.tab.BottomTabBean
import com.obvofen.zqx.controller.BottomTabController
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.controller.AdEntryConfig
import com.miroto.appshare.controller.AppFlags
import com.miroto.appshare.data.enums.MaskPosition
import com.miroto.appshare.data.enums.TriggeredPosition
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.dialog.CommentDialog
import com.miroto.appshare.dialog.CommentPromptController
import com.miroto.appshare.dialog.StimulateDialogs
import com.miroto.appshare.fragment.LoginFragment
import com.miroto.appshare.home.WelcomePacketManager
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.SharedPreferenceProperty
import com.miroto.mumulibrary.extentions.ToastUtils
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.mock
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.manager.ActivityStackManager
import me.majiajie.pagerbottomtabstrip.PageNavigationView
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener

class HomeFragment : BaseFragment(), OnTabItemSelectedListener {
    /**
     * Server menu entries, with null names turned into empty strings and sorted by SortIndex.
     * Every other tab list and lookup is derived from this list.
     */
    private val menuItems: List<BottomTabBean> by lazy {
        AdCampApiClientDataManager.getGlobalInitSetting().MenuSetting.map {
            BottomTabBean(it.IdName ?: "", it.MenuName ?: "", it.SortIndex)
        }.toMutableList().apply {
            sortBy { it.sortIndex }
        }
    }

    /**
     * Stored timestamp in milliseconds; 0 means no comment has been recorded yet, which keeps the
     * market-comment check in registerReceiver active.
     */
    private var alreadyCommented by SharedPreferenceProperty(
        { "already_commented" },
        Long::class.javaObjectType,
        0L
    )
    private var commentDialogShowTime by SharedPreferenceProperty(
        { "comment_dialog_show_time" },
        Long::class.javaObjectType,
        0L
    )

    // 默认显示的Tab下标
    private var defaultTabIndex = 0

    /**
     * The tabs actually shown on the bar, in bar order. The list is mutable because addTabItem and
     * removeTabItem edit it in step with the navigation controller. An empty menu falls back to a
     * single "news" item.
     */
    private val tabItems by lazy {
        if (menuItems.isEmpty()) {
            arrayListOf(BottomTabBean("news", "默认", 0))
        } else {
            menuItems.filter {
                BottomTabController.isTabRegistered(it.idName)
            }.filter {
                isTabVisible(it.idName)
            }.sortedBy {
                it.sortIndex
            }.toMutableList()
        }
    }

    // 当用户登录成功后默认显示的Tab下标
    private val loggedInDefaultIndex: Int = getTabIndexMap()[getDefaultTabId()] ?: defaultTabIndex

    /**
     * One root fragment per registered menu entry, ignoring visibility. It can therefore hold more
     * entries than tabItems, and its positions can differ from bar positions.
     */
    private val bottomTabInfos: List<BottomTabInfo> by lazy {
        mutableListOf<BottomTabInfo>().apply {
            menuItems.forEach {
                if (BottomTabController.isTabRegistered(it.idName)) {
                    add(
                        BottomTabInfo(
                            it.idName,
                            MenuTabRootFragment.newInstance(it.idName)
                        )
                    )
                }
            }
        }
    }

    /**
     * Built on first access and needs the inflated view (requireView), so nothing may touch it
     * before initView.
     */
    private val navigationController by lazy {
        BottomTabController.buildNavigation(
            requireView().findViewById<PageNavigationView>(com.obvofen.zqx.R.id.bottom_tab),
            tabItems.map {
                val notSelectedColor =
                    ContextCompat.getColor(requireActivity(), R.color.uncheck_color)
                // Only task_center gets the fixed highlight colour here; tabs added later by
                // addTabItem always use the theme colour.
                val selectedColor =
                    if (it.idName == "task_center")
                        Color.parseColor("#FFB200")
                    else
                        ContextCompat.getColor(requireActivity(), R.color.subject_color)
                BottomTabController.BottomTabItemBeanWrapper(it, notSelectedColor, selectedColor)
            }
        )
    }

    // 当前选中的Tab ID
    private var currentTabId: String = getDefaultTabId()

    // 需要登录权限的Tab ID集合
    private val loginRequiredTabIds = hashSetOf(
        "home",
        "task_center",
        "xian_wan",
        "pure_mine",
        "scratch_ticket",
    )

    // 根据类型判断是否显示Tab（控制可见标签），以及对应的规则
    private fun isTabVisible(idName: String): Boolean {
        return when (idName) {
            "scratch_ticket" -> {
                AdEntryConfig.shouldShowEntryAd(MaskPosition.ScratchTicketShow)
            }
            "huoshan" -> {
                val packageName = ActivityStackManager.getApplication().packageName
                // 以下包名需再检查配置，其余包名直接显示
                if (packageName == "com.miroto.lazycat"
                    || packageName == "com.fendou.newmoney"
                    || packageName == "com.summercome.goldpig" && "华为" == "华为"
                    || packageName == "com.summercome.duoduo"
                    || packageName == "com.obvofen.zqx" && "华为" == "华为"
                    || packageName == "com.yshx.pup" && "华为" == "华为"
                ) {
                    AdEntryConfig.isEntryEnabled()
                } else {
                    true
                }
            }
            "task_center" -> {
                AdEntryConfig.shouldShowEntryAd(MaskPosition.TaskCenter)
            }
            // 需要积分墙开关打开且已登录
            "home", "xian_wan" -> {
                AdEntryConfig.shouldShowEntryAd(MaskPosition.IntegralWallShow) && AdCampApiClientDataManager.isLogin()
            }
            else -> true
        }
    }

    private fun registerLoginListener() {
        WelcomePacketManager.fetchAreaEnable()
        WelcomePacketManager.receiveNoviceRedEnvelope(this)
    }

    private fun addVisibleTabs() {
        val tabsToAdd = menuItems
            .filterNot(tabItems::contains)
            .filter { isTabVisible(it.idName) }

        tabsToAdd.forEach { addTabItem(it.idName) }
    }

    /**
     * Inserts a hidden menu tab at its sorted position on the bar. It returns false when the tab
     * is already shown, the current tab cannot be located, the id is unknown or has no icons. When
     * the insert lands at or before the selected position, the selection is shifted by one.
     * Example: selected task_center at 1, inserting at 1 gives updateSelectedIndex(2).
     */
    private fun addTabItem(idName: String): Boolean {
        if (getTabIndexMap()[idName] != null) return false
        val currentIndex = getTabIndexMap()[currentTabId] ?: return false
        val item = menuItems.find { it.idName == idName } ?: return false
        val icons = BottomTabController.tabIcons[idName] ?: return false

        // Position among the shown tabs plus this one, ordered by sortIndex. Example: shown
        // news(0) and task_center(2), adding huoshan(1) gives [news, huoshan, task_center], so the
        // index is 1.
        val insertIndex = getTabInsertIndex(idName)
        if (insertIndex == -1) return false

        val notSelectedColor = ContextCompat.getColor(requireActivity(), R.color.uncheck_color)
        val selectedColor = ContextCompat.getColor(requireActivity(), R.color.subject_color)

        val newItem = BottomTabController.createTabItem(
            icons.first,
            icons.second,
            item.showName,
            notSelectedColor,
            selectedColor
        )
        navigationController.addCustomItem(insertIndex, newItem)

        if (currentIndex >= insertIndex) {
            navigationController.updateSelectedIndex(currentIndex + 1)
        }

        tabItems.add(insertIndex, item)
        return true
    }

    /**
     * Removes a shown tab by id. The currently selected tab is never removed, and unknown or
     * not-shown ids return false. The selected index is not adjusted here.
     */
    private fun removeTabItem(idName: String): Boolean {
        if (currentTabId == idName) return false
        getTabIndexMap()[currentTabId] ?: return false
        menuItems.find { it.idName == idName } ?: return false

        val index = getTabIndexMap()[idName] ?: return false
        navigationController.removeItem(index)
        tabItems.remove(menuItems.find { it.idName == idName })

        return true
    }

    /**
     * Rebuilt on every call, so it always reflects the current tabItems. Only registered tabs get
     * a position, numbered consecutively from 0.
     */
    private fun getTabIndexMap() = mutableMapOf<String, Int>().apply {
        var index = 0
        tabItems.forEach {
            if (BottomTabController.isTabRegistered(it.idName)) {
                put(it.idName, index++)
            }
        }
    }

    /**
     * Priority: task_center when logged in, then news, then huoshan, else the first tab. This runs
     * during construction. An empty tabItems gives an empty id.
     */
    private fun getDefaultTabId() = when {
        AdCampApiClientDataManager.isLogin()
                && getTabIndexMap().containsKey("task_center") -> "task_center"
        getTabIndexMap().containsKey("news") -> "news"
        getTabIndexMap().containsKey("huoshan") -> "huoshan"
        else -> tabItems.getOrNull(defaultTabIndex)?.idName ?: ""
    }

    // Maps a bar position to the matching position in bottomTabInfos. Falls back to 0.
    private fun getFragmentIndex(tabIndex: Int): Int {
        // Example: registered menu [a, b, c] with b hidden gives tabItems [a, c]; bar position 1
        // is c, which is fragment position 2.
        val idName = tabItems.getOrNull(tabIndex)?.idName
        return bottomTabInfos.indexOfFirst { it.IdName == idName }.coerceAtLeast(0)
    }

    private fun getTabInsertIndex(idName: String): Int {
        val sortedItems = menuItems
            .filter { it in tabItems || it.idName == idName }
            .sortedBy { it.sortIndex }
        val index = sortedItems.indexOfFirst { it.idName == idName }
        return index
    }

    /**
     * True only for tabs in loginRequiredTabIds while the user is logged out; every other tab is
     * always reachable.
     */
    private fun requiresLogin(idName: String): Boolean {
        return loginRequiredTabIds.contains(idName) && !AdCampApiClientDataManager.isLogin()
    }

    @Volatile
    private var lastBackPressedTime = 0L

    /**
     * Returns true when the press is consumed. When the switch is on and the exit dialog appears,
     * that ends it. Otherwise a press within 3500 ms of the last recorded one returns false so the
     * caller exits. Any other press records the time, shows a hint toast and consumes the event.
     */
    private fun handleBackPress(): Boolean {
        val switchOn = AppFlags.isEnabled
        AdEntryConfig.setSwitchOn(switchOn)
        if (switchOn && StimulateDialogs.showExitDialog(requireContext())) {
            return true
        }
        return if (System.currentTimeMillis() - lastBackPressedTime < 3500) {
            false
        } else {
            lastBackPressedTime = System.currentTimeMillis()
            val contentView = LayoutInflater.from(ActivityStackManager.getTopActivity())
                .inflate(R.layout.toast_back_pressed, null)
            ToastUtils.showView(contentView, true, 1)
            true
        }
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance() = HomeFragment().apply {
            val args = Bundle()
            arguments = args
        }
    }

    private fun observeAddAllTabs() {
        LiveEventBus.get().with(
            "dynamic_add_all_bottom_tab_item",
            Boolean::class.javaObjectType
        ).observe(this) { value: Boolean? ->
            value ?: return@observe
            addVisibleTabs()
        }
    }

    private fun observeAddTab() {
        LiveEventBus.get().with(
            "dynamic_add_bottom_tab_item",
            String::class.java
        ).observe(this) {
            it ?: return@observe
            addTabItem(it)
        }
    }

    private fun observeRemoveTab() {
        LiveEventBus.get().with(
            "dynamic_remove_bottom_tab_item",
            String::class.java
        ).observe(this) {
            it ?: return@observe
            removeTabItem(it)
        }
    }

    /**
     * Loads every tab fragment into the container at once and shows the one matching the starting
     * bar position. The bar position is translated through getFragmentIndex because the two lists
     * can differ. Load failures are logged, not thrown.
     */
    private fun loadTabFragments() {
        val fragments: Array<BaseFragment> =
            bottomTabInfos.map { it.fragment }.toTypedArray()
        // 当用户已经登录，显示登录后默认的Tab页签
        if (AdCampApiClientDataManager.isLogin()) {
            try {
                loadMultipleRootFragment(
                    R.id.f_container,
                    getFragmentIndex(loggedInDefaultIndex),
                    *fragments
                )
            } catch (e: Exception) {
                Log.error(e)
            }

        } else {
            try {
                loadMultipleRootFragment(
                    R.id.f_container,
                    getFragmentIndex(defaultTabIndex),
                    *fragments
                )
            } catch (e: Exception) {
                Log.error(e)
            }
        }
    }

    private fun setTabSelectedListener() {
        navigationController.addTabItemSelectedListener(this)
    }

    private fun registerReceiver() {
        LiveEventBus.get().with(
            "change_radio",
            String::class.java
        ).observe(this) {
            it ?: return@observe
            // Selects the tab whose id was posted. An id not on the bar falls back to the
            // logged-in or logged-out default position.
            val index = getTabIndexMap()[it]
            if (index == null) {
                if (!AdCampApiClientDataManager.isLogin()) {
                    navigationController.setSelect(defaultTabIndex)
                } else {
                    navigationController.setSelect(loggedInDefaultIndex)
                }
            } else {
                navigationController.setSelect(index)
            }
        }

        // 观察app内弹框场景
        LiveEventBus.get().with(
            "triggered_display",
            TriggeredPosition::class.java,
        ).observe(this) {
            // Reacts only to the withdraw trigger, only while no comment has been recorded and
            // only while commentDialogShowTime is at most 3. The server check runs 5 seconds later
            // and is bound to this fragment's lifecycle.
            if (it == TriggeredPosition.WithDrawTriggered &&
                alreadyCommented == 0L && commentDialogShowTime <= 3
            ) {
                postDelayed(5000L) {
                    AdCampApiClientDataManager.checkAppAppMarketComment()
                        .observeIO()
                        .bindToLifecycle(this)
                        .doOnCallbackIgnoreError { rsp ->
                            if (rsp.isSuccess && rsp.busParam != null) {
                                rsp.busParam?.apply {
                                    // Inside apply, the qualified form writes the stored timestamp.
                                    if (AlreadyCommented) {
                                        this@HomeFragment.alreadyCommented = System.currentTimeMillis()
                                    } else if (!NotqualifiedToComment) {
                                        CommentDialog.showCommentDialog()
                                    }
                                }
                            }
                        }
                }
            }
        }
    }

    // 监听选中的Tab切换回调
    override fun onSelected(index: Int, old: Int) {
        // Bar index is mapped to its fragment by id, not by position, because bottomTabInfos can
        // hold hidden tabs.
        val targetTab =
            bottomTabInfos.firstOrNull { it.IdName == tabItems[index].idName } ?: return
        val selectedIdName = targetTab.IdName

        // A logged-out user picking a protected tab is sent to login with both the target and
        // previous tab ids. The bar goes back to the old tab only when that tab is itself
        // reachable. In this branch the shown fragment and currentTabId stay unchanged.
        if (requiresLogin(selectedIdName)) {
            startAnotherTopFragment(
                LoginFragment.newInstanceWithPages(
                    selectedIdName,
                    tabItems[old].idName
                )
            )

            if (!requiresLogin(tabItems[old].idName)) {
                navigationController.setSelect(old)
            }
        } else {
            when (selectedIdName) {
                "home" -> {
                    mock("bottom_tab_recommend")
                }
                "xian_wan" -> {
                    mock("bottom_tab_xian_wan")
                }
            }
            try {
                showHideFragment(targetTab.fragment)
                // Runs on each successful switch, so the welcome-packet checks repeat whenever the
                // user changes tabs.
                registerLoginListener()
            } catch (e: Exception) {
                Log.error(e)
            }
            currentTabId = selectedIdName
        }
    }

    // 监听选中的Tab再次点击
    override fun onRepeat(index: Int) {
        // Every repeat tap posts a refresh request, even when the tab has no fragment; popping to
        // the tab root happens only when a fragment exists.
        LiveEventBus.get().with(
            "refresh_current",
            Boolean::class.javaObjectType
        ).post(true)

        val tabInfo =
            bottomTabInfos.firstOrNull { it.IdName == tabItems[index].idName } ?: return
        tabInfo.let {
            BottomTabController.popToTabFragment(it.fragment, it.IdName)
        }
    }

    override fun initView(view: View) {
        // The listener is attached and the fragments loaded before the first setSelect below. This
        // is also the first access of navigationController, which needs the view inflated.
        setTabSelectedListener()
        loadTabFragments()
        registerReceiver()
        if (AdCampApiClientDataManager.isLogin()) {
            navigationController.setSelect(loggedInDefaultIndex)
        } else {
            navigationController.setSelect(defaultTabIndex)
        }
        CommentPromptController.showPrompt(requireContext(), this)
        observeAddTab()
        observeRemoveTab()
        observeAddAllTabs()

        LiveEventBus.get().with(
            "refresh_login",
            Boolean::class.javaObjectType
        ).observe(this) {
            it ?: return@observe
            // The views refresh only when fetchAreaEnable returns true.
            if (!WelcomePacketManager.fetchAreaEnable()) {
                return@observe
            }
            AdEntryConfig.notifyRefreshViews()
        }
    }

    override fun onBackPressedSupport(): Boolean {
        val tabInfo =
            bottomTabInfos.firstOrNull { it.IdName == currentTabId }
        // A back press first unwinds the current tab's own stack; only when nothing is popped does
        // it reach the exit handling.
        if (tabInfo != null && BottomTabController.popToTabFragment(tabInfo.fragment, tabInfo.IdName)) {
            return true
        }
        return if (!handleBackPress()) {
            super.onBackPressedSupport()
        } else {
            true
        }
    }

    /**
     * Pairs a menu id with its root fragment; IdName is matched against BottomTabBean.idName in
     * every lookup.
     */
    data class BottomTabInfo(
        val IdName: String,
        val fragment: BaseFragment
    )

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
