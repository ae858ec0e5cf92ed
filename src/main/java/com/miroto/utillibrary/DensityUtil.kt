/*
 * Converts dp to rounded pixels, using system resources when the context is null. For example, 10
 * dp at density 2.75 gives 28.
 */
package com.miroto.utillibrary

import android.content.Context
import android.content.res.Resources

object DensityUtil {
    fun dp2px(context: Context?, dp: Float): Int =
        (dp * (context?.resources ?: Resources.getSystem()).displayMetrics.density + 0.5f).toInt()
}
