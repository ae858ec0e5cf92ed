/*
 * Hosts a tabbed pager with one grid page per StorageType, built by FragmentCreator and titled by
 * TabTitleProvider. The type passed to create arrives as the "type" argument and is handed to the
 * tab binder as the initial selection. Each page that gets created is recorded in fragments. When
 * the top bar's right button posts a delete request, the observer registered in initView removes
 * the current tab's stored items and then clears and refreshes that page.
 */
package com.miroto.appshare.fragment.wallpaper

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.miroto.appshare.MuMuAppDataBase
import com.miroto.appshare.R
import com.miroto.appshare.controller.ShortVideoCache2
import com.miroto.appshare.controller.TabPagerBinder
import com.miroto.appshare.data.constant.EventCodes
import com.miroto.appshare.data.enums.StorageType
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.bus.LiveEventBus
import com.miroto.mumulibrary.extentions.Log
import com.miroto.mumulibrary.extentions.newArrayMap
import com.miroto.mumulibrary.viewpager.FragmentAdapter
import com.miroto.utillibrary.widget.TopToolBar
import com.melnerex.mytab.SlidingTabLayout
import com.melnerex.mytab.listener.OnTabSelectListener

class WallpaperStoragePagerFragment : BaseFragment(), OnTabSelectListener,
    ViewPager.OnPageChangeListener {

    private var storageType: StorageType? = null
    /**
     * Created on first use; setUpTabs sets destroyEnabled back to false before binding, so the
     * true set here lasts only until then.
     */
    private val fragmentAdapter: FragmentAdapter<StorageType> by lazy {
        FragmentAdapter(childFragmentManager, FragmentCreator(this)).apply {
            destroyEnabled = true
            pageTitleProvider = TabTitleProvider
        }
    }
    private lateinit var tabPagerFragmentControl: TabPagerBinder<StorageType>

    /**
     * Filled by FragmentCreator as pages are created, so a type has no entry until its page exists
     * and lookups may return null.
     */
    internal val fragments = newArrayMap<StorageType, GridListFragment>()

    /**
     * Needs the view inflated and storageType set, or the !! calls throw NullPointerException.
     * Tabs follow StorageType declaration order, and storageType's value is passed as the initial
     * selection.
     */
    private fun setUpTabs() {
        fragmentAdapter.destroyEnabled = false
        tabPagerFragmentControl = TabPagerBinder(
            view?.findViewById<SlidingTabLayout>(R.id.sliding_tab_layout)!!,
            view?.findViewById<ViewPager>(R.id.wallpaper_storage_view_pager)!!,
            fragmentAdapter, StorageType.values().toList(),
            storageType!!.value,
            this,
            this
        )
        tabPagerFragmentControl.setUp()
    }

    companion object WallpaperStorageFactory {
        /**
         * The value stored under "type" is read back in initView and onCreate; a value that
         * matches no StorageType leaves storageType null.
         */
        fun create(type: StorageType): WallpaperStoragePagerFragment {
            val bundle = Bundle().apply {
                putInt("type", type.value)
            }
            return WallpaperStoragePagerFragment().apply {
                arguments = bundle
            }
        }
    }

    private fun setUpTopBar() {
        view?.findViewById<TopToolBar>(R.id.top_tool_bar)!!.setOnTopBarClickListener(object :
            TopToolBar.OnTopBarClickListener {
            override fun onLeftClick(view: View?) {
            }

            override fun onRightClick(view: View?) {
                // Posts true, and the observer in initView acts only on true.
                LiveEventBus.get().with(EventCodes.DELETE_ALL_STORAGE, Boolean::class.javaObjectType).post(true)
            }

            override fun onBackClick(view: View?) {
                pop()
            }
        })
    }


    override fun getLayoutId() = R.layout.fragment_wallpaper_storage_pager

    override fun initView(view: View) {
        setUpTopBar()

        // requireArguments throws if the fragment was not built with arguments, as create does.
        val type = requireArguments().getInt("type")
        this.storageType = StorageType.values().firstOrNull { it.value == type }

        setUpTabs()

        LiveEventBus.get().with("delete_all_storage", Boolean::class.javaObjectType).observe(this) {
            if (it == true) {
                val currentTab = this@WallpaperStoragePagerFragment.view
                    ?.findViewById<SlidingTabLayout>(R.id.sliding_tab_layout)!!.currentTab
                // Tab index 1 deletes local wallpapers and index 2 deletes collections; any other
                // tab, such as 0, is left unchanged.
                if (currentTab == 1) {
                    Log.print("已删除本地壁纸：${ShortVideoCache2.deleteAllShowVideos()}条")
                    val fragment = fragments[StorageType.LocalWallpaper]
                    // The page's list is cleared first and autoRefresh then reloads it; if that
                    // page was never created, both calls are skipped.
                    fragment?.adapter?.clear()
                    fragment?.view?.findViewById<SmartRefreshLayout>(R.id.refresh)?.autoRefresh()
                } else if (currentTab == 2) {
                    Log.print("已删除收藏壁纸：${MuMuAppDataBase.getInstance()!!.shortVideoDao.deleteAllCollection()}条")
                    val fragment = fragments[StorageType.MyCollections]
                    fragment?.adapter?.clear()
                    fragment?.view?.findViewById<SmartRefreshLayout>(R.id.refresh)?.autoRefresh()
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the type saved by onSaveInstanceState; on first creation, the arguments supply
        // it instead.
        if (savedInstanceState != null) {
            this.storageType =
                StorageType.values().firstOrNull { it.value == savedInstanceState.getInt("type") }

        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Throws if storageType is null, for example when the "type" argument matched no
        // StorageType.
        outState.putInt("type", this@WallpaperStoragePagerFragment.storageType!!.value)
        super.onSaveInstanceState(outState)
    }


    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onTabSelect(position: Int) {

    }

    override fun onTabReselect(position: Int) {
    }
}
