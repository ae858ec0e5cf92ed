/*
 * Builds each pager page as a dynamic-wallpaper GridListFragment for the requested StorageType and
 * records it in the owner's fragments map, replacing any earlier entry for that type, before
 * returning it.
 */
package com.miroto.appshare.fragment.wallpaper

import androidx.fragment.app.Fragment
import com.miroto.appshare.data.enums.StorageType
import com.miroto.appshare.data.enums.WallpaperType

internal class FragmentCreator(private val owner: WallpaperStoragePagerFragment) :
    ((StorageType, Int) -> Fragment) {
    override fun invoke(data: StorageType, position: Int): Fragment {
        owner.fragments[data] = GridListFragment(
            GridListFragment.GridListTypeData(
                WallpaperType.Dynamic,
                -1,
                data
            )
        )
        return owner.fragments[data]!!
    }

}
