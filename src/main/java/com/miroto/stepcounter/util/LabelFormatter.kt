/*
 * Builds Chinese chart labels; the month and day are printed exactly as given.
 */
package com.miroto.stepcounter.util

object LabelFormatter {
    private val weekNames = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

    fun formatMonthDay(month: Int, day: Int) = "${month}月${day}日"

    /** 0 is Sunday, as Calendar.DAY_OF_WEEK - 1 gives it. */
    fun weekLabel(index: Int) = weekNames[Math.floorMod(index, 7)]
}
