/*
 * Returns the display width in pixels taken from the given context's resource display metrics.
 */
package com.miroto.stepcounter.util

import android.content.Context
import android.util.DisplayMetrics

class ScreenUtils {
    companion object {
        fun getScreenWidth(mContext: Context): Int {
            var dm: DisplayMetrics? = null
            dm = mContext.resources.displayMetrics
            val screenWidth = dm!!.widthPixels
            val screenHeight = dm.heightPixels
            val density = dm.density
            return screenWidth
        }
    }
}
