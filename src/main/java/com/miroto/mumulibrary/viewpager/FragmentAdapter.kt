/*
 * Pager adapter that builds fragments from items with the creator and caches them by position.
 * getItem reuses a cached fragment until destroyItem drops it.
 */
package com.miroto.mumulibrary.viewpager

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentAdapter<T> constructor(
        fm: FragmentManager,
        creator: (T, Int) -> Fragment
) : CreatorFragmentAdapter<T>(fm, creator) {
    var items: List<T>? = null
    var pageTitleProvider: ((T, Int) -> CharSequence?)? = null
    var destroyEnabled: Boolean = true
    private val fragmentCreator: (T, Int) -> Fragment = creator
    private val fragmentCache = LinkedHashMap<Int, Fragment>()
    override fun getCount() = items?.size ?: 0
    override fun getItem(position: Int): Fragment {
        // The cache is keyed by position only, so after items change, a cached fragment stays at
        // its position until it is destroyed.
        var fragment = fragmentCache[position]
        if (fragment == null) {
            fragment = fragmentCreator(items!![position], position)
            fragmentCache[position] = fragment
        }
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // items!! cannot fail while pages exist, because null items give a count of 0.
        return pageTitleProvider?.invoke(items!![position], position)

    }

    // Always reports pages as changed so they are rebuilt on notifyDataSetChanged().
    override fun getItemPosition(obj: Any) = POSITION_NONE
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // With destroyEnabled false, neither the base adapter nor the cache drops the fragment, so
        // it is kept for reuse.
        if (destroyEnabled) {
            super.destroyItem(container, position, obj)
            fragmentCache.remove(position)
        }
    }
}
