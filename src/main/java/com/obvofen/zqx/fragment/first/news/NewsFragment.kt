/*
 * Hosts the news screen: it loads the article categories, drops the novel channel, and shows one
 * NewsListFragment per category in a view pager with a tab strip and a popup channel grid. Shortly
 * after each start it fetches categories for the user's sex, then setupChannelMenu builds the
 * popup and hands the same list to setupTabs. The categories field, the current pager index and
 * channelPopup are shared, so refreshChannelPopup can re-mark the selected channel whenever a tab
 * changes. LiveEventBus events hide the loading dialog, dismiss the popup and jump to a named
 * channel.
 */
package com.obvofen.zqx.fragment.first.news

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.obvofen.zqx.gridview.ChannelItemAdapter
import com.obvofen.zqx.popup.ChannelBottomPopup
import com.trello.rxlifecycle2.android.lifecycle.kotlin.bindToLifecycle
import com.miroto.appshare.data.manager.AdCampApiClientDataManager
import com.miroto.appshare.data.manager.NewsApiDataManager
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.doOnCallbackIgnoreError
import com.miroto.mumulibrary.extentions.iOToMain
import com.miroto.mumulibrary.extentions.launchMain
import com.miroto.mumulibrary.extentions.observeIO
import com.miroto.mumulibrary.extentions.postDelayed
import com.miroto.mumulibrary.extentions.setOnClickDebounced
import com.miroto.mumulibrary.viewpager.FragmentAdapter
import com.miroto.mumulibrary.widget.LoadDialogView
import com.miroto.utillibrary.widget.TopToolBar
import com.melnerex.apiclient.apis.news.enums.NewsCategoryType
import com.melnerex.apiclient.apis.news.enums.UserSexType
import com.melnerex.apiclient.apis.news.models.NewsArticleCategoryDTO
import com.melnerex.mytab.listener.OnTabSelectListener
import kotlinx.android.synthetic.main.fragment_news.*

class NewsFragment : BaseFragment() {
    private var categories: List<NewsArticleCategoryDTO>? = null
    private var channelPopup: ChannelBottomPopup? = null
    private var basePopup: BasePopupView? = null
    private var isFirstFragment = false
    // Evaluated once, on first use; falls back to the Unknown value when the base info or its
    // UserSex is null.
    private val userSexLazy by lazy {
        AdCampApiClientDataManager.getInitUserBaseInfo()?.UserSex?.value ?: UserSexType.Unknown.value
    }

    private val loadDialog = LoadDialogView()

    override fun getLayoutId(): Int {
        return com.obvofen.fastfunny.R.layout.fragment_news
    }

    // channelHideLoad registers its observer here, before onLazyInitView can show the dialog that
    // the observer dismisses.
    override fun initView(view: View) {
        initToolbar()
        channelHideLoad()
    }

    private fun initToolbar() {
        val bundle = arguments
        // Without arguments isFirstFragment stays false and the toolbar keeps its defaults.
        if (bundle != null) {
            isFirstFragment = bundle.getBoolean("is_first_fragment")
            if (isFirstFragment) {
                top_tool_bar.hideBackButton()
                // The background is made transparent only above API level M.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    top_tool_bar.setBackgroundColor(Color.TRANSPARENT)
                }
            } else {
                top_tool_bar.setTitle("阅读赚")
                top_tool_bar.setOnTopBarClickListener(object : TopToolBar.OnTopBarClickListener {
                    override fun onLeftClick(view: View?) {
                        closeFragment()
                    }

                    override fun onRightClick(view: View?) {
                    }

                    override fun onTitleClick(view: View?) {
                    }
                })
            }
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // Used as a pushed page, back is consumed here by popping this fragment, so true is
        // returned.
        return if (isFirstFragment) {
            super.onBackPressedSupport()
        } else {
            closeFragment()
            true
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The dialog is shown only when the fragment is visible; a non-null
        // hide_news_home_loading_icon event closes it.
        if (isSupportVisible) {
            loadDialog.show()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the categories are fetched again and the menu and tabs rebuilt
        // each time, half a second after start.
        postDelayed(500L) {
            launchMain {
                NewsApiDataManager.getNewsCategories(UserSexType.valueOf(userSexLazy))
                    .observeIO()
                    .bindToLifecycle(this@NewsFragment)
                    .iOToMain()
                    .doOnCallbackIgnoreError {
                        // The novel channel is not shown among the news tabs
                        categories = it.filter {
                            it.Key != NewsCategoryType.NovelEarn
                        }
                        // The non-null assertion holds because categories was assigned on the line
                        // above.
                        setupChannelMenu(categories!!)
                    }
            }

        }
    }

    private fun setupChannelMenu(list: List<NewsArticleCategoryDTO>) {
        val menu = ll_news_menu
        menu.visibility = View.VISIBLE
        // Each grid item is marked selected when its index equals the pager's current page, for
        // example item 0 right after the tabs are first set.
        channelPopup =
            ChannelBottomPopup(requireContext(), list.mapIndexed { index, item ->
                ChannelItemAdapter.GridViewItem(
                    item.Display ?: "显示为空",
                    view_pager.currentItem == index
                )
            })
        basePopup =
            XPopup.Builder(requireContext())
                .atView(menu)
                .asCustom(channelPopup)
        menu.setOnClickDebounced {
            basePopup?.toggle()
        }
        // A channel chosen in the popup arrives here; only the visible fragment dismisses its
        // popup.
        LiveEventBus.get().with("switch_channel", String::class.java).observe(this, Observer {
            if (it != null && isSupportVisible) {
                basePopup?.dismiss()
            }
        })
        setupTabs(list)
    }

    private fun setupTabs(items: List<NewsArticleCategoryDTO>) {
        // Each page is created from its category Key and its position in the filtered list.
        val adapter = FragmentAdapter(childFragmentManager) {
            item: NewsArticleCategoryDTO, position ->
            NewsListFragment.newInstance(item.Key, position)
        }.apply {
            this.items = items
            destroyEnabled = true
            pageTitleProvider = { item: NewsArticleCategoryDTO, _ ->
                item.Display ?: ""
            }
        }
        view_pager.adapter = adapter
        // Starts on the first category without a page animation.
        view_pager.setCurrentItem(0, false)

        st_tab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                view_pager.currentItem = position
                refreshChannelPopup()
            }

            // Tapping the tab that is already selected posts refresh_current so the visible list
            // can reload.
            override fun onTabReselect(position: Int) {
                LiveEventBus.get().with(
                    "refresh_current", Boolean::class.javaObjectType
                ).post(true)
            }
        })

        st_tab.setViewPager(view_pager)

        // Each category whose Display equals the posted channel name selects its tab in list
        // order, so with duplicate names the last match ends up selected.
        LiveEventBus.get().with("switch_channel", String::class.java).observe(this, Observer {
            if (it != null && isSupportVisible) {
                // Jump to the tab whose title matches the requested channel
                categories?.filterIndexed { index, item ->
                    if (item.Display == it) {
                        st_tab.setCurrentTab(index, true)
                        refreshChannelPopup()
                        true
                    } else {
                        false
                    }
                }
            }
        })

        // Both adapters are notified after the items and listeners are in place so the pages and
        // tab titles are rebuilt from the new list.
        adapter.notifyDataSetChanged()
        st_tab.notifyDataSetChanged()
    }

    fun refreshChannelPopup() {
        // Does nothing until the first fetch has set categories and the popup exists; afterwards
        // it rebuilds every item's selected flag from the current page.
        categories?.let { list ->
            channelPopup?.let { popup ->
                var changeList = list.mapIndexed { index, item ->
                    ChannelItemAdapter.GridViewItem(
                        item.Display ?: "显示为空",
                        view_pager.currentItem == index
                    )
                }
                popup.updateItems(changeList)
            }
        }
    }

    private fun channelHideLoad(){
        LiveEventBus.get().with("hide_news_home_loading_icon", Boolean::class.javaObjectType)
            .observe(this, Observer {
                if(it != null){
                    loadDialog.dismiss()
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Used by the toolbar's left button and by back handling when this is not the first fragment.
    fun closeFragment(){
        pop()
    }
}
