/*
 * Shows three tabbed pages (a short video page, a grid list and a dynamic classify page) in a
 * ViewPager kept in step with a SegmentTabLayout, so a tab tap moves the pager and a swipe moves
 * the tab. The companion holds static references to a short video page and a grid page, which
 * other code can read. Each instance takes its own pair through `claimPages` on the first use of
 * `ownPages`. `initView` sizes and hides the spacer view and wires tab taps to the pager. It then
 * fills `fragments` before installing the adapter, which reads that list, and finally listens for
 * page changes to toggle the spacer, move the tab and call `mock` with a per-page key.
 */
package com.miroto.appshare.fragment.wallpaper

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.miroto.appshare.R
import com.miroto.appshare.data.enums.WallpaperType
import com.miroto.mumulibrary.base.BaseFragment
import com.miroto.mumulibrary.extentions.dpToPx
import com.miroto.mumulibrary.extentions.getStatusBarHeight
import com.miroto.mumulibrary.extentions.mock
import com.melnerex.mytab.SegmentTabLayout
import com.melnerex.mytab.listener.OnTabSelectListener

class WallpaperCombinerFragment : BaseFragment() {
    /**
     * Order matches the order of `fragments`, since `getPageTitle` indexes this array with the
     * pager position, so both must keep the same length.
     */
    private val titles: Array<String> by lazy {
        arrayOf("壁纸", "发现", "分类")
    }
    /**
     * The adapter reads this list directly, so the pages must be added before the adapter is set
     * on the pager.
     */
    private val fragments = ArrayList<Fragment>()

    // Unlike the two lazy pages, this one is built with each instance of this fragment.
    private val dynamicClassifyFragment = ClassifyFragment(WallpaperType.Dynamic)

    // The short video and grid pages this instance shows, taken once on first use.
    private val ownPages: List<Fragment> by lazy { claimPages() }


    /**
     * The companion points at the short video and grid pages of the latest instance of this
     * fragment; each instance gets its own page objects.
     */
    companion object {
        /**
         * Null until a getter first runs or `claimPages` clears it; the getters below fill it on
         * demand.
         */
        private var shortVideoFragmentRef: WallpaperShortVideoFragment? = null
        private var gridListFragmentRef: GridListFragment? = null
        /**
         * False until the first `claimPages`; from then on each claim discards the stored pages so
         * the caller gets new ones.
         */
        private var pagesClaimed = false

        /**
         * Built on first read with type Dynamic, -1 and null, then cached, so any read before the
         * first claim creates the page that the first instance will show.
         */
        val gridListFragment: GridListFragment
            get() = gridListFragmentRef ?: GridListFragment(
                GridListFragment.GridListTypeData(WallpaperType.Dynamic, -1, null)
            ).also { gridListFragmentRef = it }
        val shortVideoFragment: WallpaperShortVideoFragment
            get() = shortVideoFragmentRef ?: WallpaperShortVideoFragment()
                .also { shortVideoFragmentRef = it }

        /**
         * Example: the first instance claims with the flag false and keeps any page already cached
         * by a getter. A second instance finds the flag true, clears both references and builds
         * fresh pages, after which the public getters return the second instance's pages.
         */
        private fun claimPages(): List<Fragment> {
            if (pagesClaimed) {
                shortVideoFragmentRef = null
                gridListFragmentRef = null
            }
            pagesClaimed = true
            return listOf(shortVideoFragment, gridListFragment)
        }
    }


    /**
     * GONE rather than INVISIBLE, so the spacer also gives up its layout height.
     */
    private fun setSplitViewPagerVisible(visible: Boolean) {
        if (visible) requireView().findViewById<View>(R.id.split_view_pager).visibility = View.VISIBLE
        else requireView().findViewById<View>(R.id.split_view_pager).visibility = View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wallpaper_combiner
    }

    override fun initView(view: View) {
        // Width -1 is MATCH_PARENT; height is status bar plus 30dp in pixels, e.g. 63 px + 78.75
        // px truncated to 78 gives 141 px. The params type assumes a LinearLayout parent.
        requireView().findViewById<View>(R.id.split_view_pager).layoutParams =
            LinearLayout.LayoutParams(-1, getStatusBarHeight() + dpToPx(30f).toInt())
        // Starts hidden because page 0 is shown first, and the page listener also hides it on page
        // 0.
        setSplitViewPagerVisible(false)

        requireView().findViewById<SegmentTabLayout>(R.id.wallpaper_combiner_tab).run {
            setTabData(titles)
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // `false` jumps straight to the page without the smooth-scroll animation.
                    requireView().findViewById<ViewPager>(R.id.wallpaper_combiner_pager)
                        .setCurrentItem(position, false)
                }

                override fun onTabReselect(position: Int) {
                }
            })
        }

        // First access to `ownPages` runs `claimPages`; index 0 is the short video page and index
        // 1 is the grid page.
        fragments.add(ownPages[0])
        fragments.add(ownPages[1])
        fragments.add(dynamicClassifyFragment)

        // Declared locally so it captures this instance's `fragments` and `titles`.
        class TabPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(i: Int): Fragment {
                return fragments[i]
            }

            override fun getPageTitle(position: Int): CharSequence {
                return titles[position]
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                // Intentionally empty: page fragments are kept instead of destroyed
            }
        }

        // `childFragmentManager` nests the pages under this fragment rather than under the
        // activity.
        requireView().findViewById<ViewPager>(R.id.wallpaper_combiner_pager).adapter =
            TabPagerAdapter(childFragmentManager)

        requireView().findViewById<ViewPager>(R.id.wallpaper_combiner_pager).run {
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // With three pages, the spacer is hidden on page 0 and shown on pages 1 and 2.
                    if (position == 3 || position == 0) {
                        setSplitViewPagerVisible(false)
                    } else {
                        setSplitViewPagerVisible(true)
                    }
                    // Moves the tab to follow a swipe; the tab listener's own pager call covers
                    // the opposite direction.
                    requireView().findViewById<SegmentTabLayout>(R.id.wallpaper_combiner_tab)
                        .currentTab = position
                    when (position) {
                        0 -> {
                            mock("wallpaper_combiner_pager_0")
                        }
                        1 -> {
                            mock("wallpaper_combiner_pager_1")
                        }
                        2 -> {
                            mock("wallpaper_combiner_pager_2")
                        }
                        3 -> {
                            mock("wallpaper_combiner_pager_3")
                        }
                        4 -> {
                            mock("wallpaper_combiner_pager_4")
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }
            })
        }

    }

}
