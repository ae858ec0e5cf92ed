/*
 * Supplies tab titles: a fixed string for MyWorks, one for LocalWallpaper, and one shared title
 * for every other StorageType.
 */
package com.miroto.appshare.fragment.wallpaper

import com.miroto.appshare.data.enums.StorageType

internal object TabTitleProvider : (StorageType, Int) -> CharSequence? {
    override fun invoke(data: StorageType, pos: Int): CharSequence? {
        return when (data) {
            StorageType.MyWorks -> "作品"
            StorageType.LocalWallpaper -> "历史"
            else -> "收藏"
        }
    }
}
