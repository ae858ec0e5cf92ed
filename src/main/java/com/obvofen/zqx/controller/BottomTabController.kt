/*
 * Maps tab id strings to icon pairs and fragment classes, and turns tab beans into a bottom
 * navigation bar. A tab is usable only when its id is in both tabIcons and fragmentClasses, which
 * isTabRegistered checks. buildNavigation silently skips beans without icons, while createFragment
 * throws for ids without a class. Filtering beans with isTabRegistered before both calls keeps the
 * built tab items and the created fragments the same length and order. popToTabFragment looks up
 * the same class map to unwind a tab's child back stack.
 */
package com.obvofen.zqx.controller

import android.os.Bundle
import com.obvofen.fastfunny.R
import com.obvofen.zqx.tab.BottomTabBean
import com.obvofen.zqx.fragment.first.mine.MineFastFunnyFragment
import com.obvofen.zqx.fragment.first.mine.PureMineFragment
import com.obvofen.zqx.fragment.first.news.NewsFragment
import com.obvofen.zqx.fragment.first.taskcenter.TaskCenterFastFunnyFragment
import com.obvofen.zqx.fragment.second.hs.ReadHsNewsToEarnFragment
import com.obvofen.zqx.fragment.second.hs.ReadNovelToEarnFragment
import com.obvofen.zqx.fragment.second.hs.WatchVideoToEarnHsFragment
import com.miroto.appshare.fragment.scratchticket.ScratchTicketFragment
import com.miroto.appshare.fragment.wallpaper.WallpaperCombinerFragment
import com.miroto.appshare.fragment.WalkToEarnFragment
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.manager.ActivityStackManager
import me.majiajie.pagerbottomtabstrip.NavigationController
import me.majiajie.pagerbottomtabstrip.PageNavigationView
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem
import me.majiajie.pagerbottomtabstrip.item.NormalItemView

object BottomTabController {

    /**
     * Built on first access by TabIconMapFactory and then cached; lazy with no mode argument is
     * synchronized, so concurrent first reads build the map once.
     */
    private val lazyTabIcons by lazy(TabIconMapFactory)

    /**
     * Each value is an (unchecked, checked) mipmap id pair, and several ids share one pair; for
     * example, "news", "kuaishou_news" and "huoshan_news" all resolve to the news icons.
     */
    val tabIcons: Map<String, Pair<Int, Int>>
        get() = lazyTabIcons

    /**
     * A named function object serving as the lazy initializer; of its 13 ids, only the 10 that
     * also appear in fragmentClasses pass isTabRegistered.
     */
    private object TabIconMapFactory : () -> MutableMap<String, Pair<Int, Int>> {
        override fun invoke(): MutableMap<String, Pair<Int, Int>> {
            val shortVideoUncheckedIcon: Int = R.mipmap.icon_tab_short_video_uncheck
            val shortVideoCheckedIcon: Int = R.mipmap.icon_tab_short_video_checked
            val newsUncheckedIcon: Int = R.mipmap.icon_tab_news_uncheck
            val newsCheckedIcon: Int = R.mipmap.icon_tab_news_checked
            val mineUncheckedIcon: Int = R.mipmap.icon_tab_mine_uncheck
            val mineCheckedIcon: Int = R.mipmap.icon_tab_mine_checked
            return mutableMapOf(
                "home" to (shortVideoUncheckedIcon to shortVideoCheckedIcon),
                "walk_to_earn" to (R.mipmap.icon_tab_walk_uncheck to R.mipmap.icon_tab_walk_checked),
                "kuaishou_wallpaper" to (shortVideoUncheckedIcon to shortVideoCheckedIcon),
                "news" to (newsUncheckedIcon to newsCheckedIcon),
                "kuaishou_news" to (newsUncheckedIcon to newsCheckedIcon),
                "huoshan_news" to (newsUncheckedIcon to newsCheckedIcon),
                "kuaishou" to (shortVideoUncheckedIcon to shortVideoCheckedIcon),
                "huoshan" to (shortVideoUncheckedIcon to shortVideoCheckedIcon),
                "task_center" to (R.mipmap.icon_tab_task_center_uncheck to R.mipmap.icon_tab_task_center_checked),
                "mine" to (mineUncheckedIcon to mineCheckedIcon),
                "novel_to_earn" to (shortVideoUncheckedIcon to shortVideoCheckedIcon),
                "scratch_ticket" to (R.mipmap.icon_tab_scratch_ticket_uncheck to R.mipmap.icon_tab_scratch_ticket_checked),
                "pure_mine" to (mineUncheckedIcon to mineCheckedIcon)
            )
        }
    }


    /**
     * Each getter upcasts a concrete class to Class<BaseFragment> with an unchecked cast, and
     * createFragment later calls newInstance on it, so every listed class needs an accessible
     * no-argument constructor.
     */
    private fun getWallpaperClass(): Class<BaseFragment> {
        return WallpaperCombinerFragment::class.java as Class<BaseFragment>
    }

    private fun getNewsClass(): Class<BaseFragment> {
        return NewsFragment::class.java as Class<BaseFragment>
    }

    private fun getReadHsNewsClass(): Class<BaseFragment> {
        return ReadHsNewsToEarnFragment::class.java as Class<BaseFragment>
    }

    private fun getWatchVideoClass(): Class<BaseFragment> {
        return WatchVideoToEarnHsFragment::class.java as Class<BaseFragment>
    }

    private fun getTaskCenterClass(): Class<BaseFragment> {
        return TaskCenterFastFunnyFragment::class.java as Class<BaseFragment>
    }

    private fun getMineClass(): Class<BaseFragment> {
        return MineFastFunnyFragment::class.java as Class<BaseFragment>
    }
    private fun getNovelToEarnClass(): Class<BaseFragment> {
        return ReadNovelToEarnFragment::class.java as Class<BaseFragment>
    }

    private fun getScratchTicketClass(): Class<BaseFragment> {
        return ScratchTicketFragment::class.java as Class<BaseFragment>
    }

    private fun getPureMineClass(): Class<BaseFragment> {
        return PureMineFragment::class.java as Class<BaseFragment>
    }

    /**
     * Built eagerly when the object initializes; "home" resolves to the wallpaper fragment, and
     * ids such as "kuaishou" have icons but no entry here.
     */
    private val fragmentClasses: Map<String, Class<BaseFragment>> =
        mapOf(
            "home" to getWallpaperClass(),
            "walk_to_earn" to WalkToEarnFragment::class.java as Class<BaseFragment>,
            "news" to getNewsClass(),
            "huoshan_news" to getReadHsNewsClass(),
            "task_center" to getTaskCenterClass(),
            "mine" to getMineClass(),
            "pure_mine" to getPureMineClass(),
            "huoshan" to getWatchVideoClass(),
            "novel_to_earn" to getNovelToEarnClass(),
            "scratch_ticket" to getScratchTicketClass())

    // Pops back to the given child fragment when the child back stack holds more than one entry
    private fun popToChildIfDeep(fragment: BaseFragment, fragmentClass: Class<BaseFragment>): Boolean {
        // Any exception from the fragment manager or popToChild is logged and reported as false,
        // the same result as nothing being popped.
        try {
            // A null host means the fragment is not attached, and reading childFragmentManager in
            // that state throws, so this check comes first.
            if (fragment.host != null) {
                val childFragmentManager = fragment.childFragmentManager
                // One entry means the tab is already at its root; for example, a count of 2 pops
                // and returns true, while a count of 1 returns false.
                if (childFragmentManager.backStackEntryCount > 1) {
                    fragment.popToChild(fragmentClass, false)
                    return true
                }
            }
        } catch (e: Exception) {
            Log.print(e)
        }
        return false
    }

    /**
     * Pairs a tab bean with the text colors that createTabItem applies for its unchecked and
     * checked states.
     */
    data class BottomTabItemBeanWrapper(
        val bean: BottomTabBean,
        val textDefaultColor: Int,
        val textCheckedColor: Int
    )

    /**
     * Each call creates a fresh instance by reflection and sets the "is_first_fragment" flag in
     * its arguments; an unknown id such as "kuaishou" throws IllegalStateException with an empty
     * message.
     */
    fun createFragment(id: String): BaseFragment {
        return fragmentClasses[id]?.newInstance()?.apply {
            arguments = Bundle().apply {
                putBoolean("is_first_fragment", true)
            }
        } ?: throw (IllegalStateException(""))
    }

    fun buildNavigation(
        pageView: PageNavigationView,
        tabBeanItems: List<BottomTabItemBeanWrapper>
    ): NavigationController {
        val builder = pageView.custom()
        // Items are added in list order, so a bean whose idName has no icon pair is dropped and
        // every later tab moves up one index.
        for (bean in tabBeanItems) {
            if (tabIcons.containsKey(bean.bean.idName)) {
                builder.addItem(
                    createTabItem(
                        tabIcons[bean.bean.idName]!!.first,
                        tabIcons[bean.bean.idName]!!.second,
                        bean.bean.showName,
                        bean.textDefaultColor,
                        bean.textCheckedColor
                    )
                )
            }
        }
        return builder.build()
    }

    /**
     * True for exactly the 10 ids present in both maps; for example, "kuaishou_news" has icons but
     * no class, so it returns false.
     */
    fun isTabRegistered(id: String): Boolean {
        return tabIcons.containsKey(id) && fragmentClasses.containsKey(id)
    }

    fun createTabItem(
        uncheckedIcon: Int,
        checkedIcon: Int,
        text: String,
        textDefaultColor: Int,
        textCheckedColor: Int
    ): BaseTabItem {
        val context = ActivityStackManager.getApplicationContext()
        return NormalItemView(context).apply {
            // The unchecked icon is passed first, matching the pair order in tabIcons.
            initialize(uncheckedIcon, checkedIcon, text)
            setTextDefaultColor(textDefaultColor)
            setTextCheckedColor(textCheckedColor)
        }
    }

    /**
     * Returns false for ids with no fragment class; otherwise it returns whatever popToChildIfDeep
     * reports for current.
     */
    fun popToTabFragment(current: BaseFragment, idName: String): Boolean {
        fragmentClasses[idName]?.let {
            return popToChildIfDeep(current, it)
        }
        return false
    }
}
