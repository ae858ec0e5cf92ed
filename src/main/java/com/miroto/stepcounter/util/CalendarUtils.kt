/*
 * Builds every calendar with Monday first and at least four days in week one, the ISO 8601 week
 * rules, so week numbers, week starts and week counts agree. Months are zero-based, as in
 * Calendar.
 */
package com.miroto.stepcounter.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/** Calendar arithmetic for the statistic ranges; weeks start on Monday. */
object CalendarUtils {
    private fun calendar(date: Date? = null) = Calendar.getInstance().apply {
        firstDayOfWeek = Calendar.MONDAY
        minimalDaysInFirstWeek = 4
        if (date != null) time = date
    }

    fun parseDate(text: String, pattern: String): Date = SimpleDateFormat(pattern).parse(text)!!

    fun formatDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd").format(date)

    fun getYear(date: Date) = calendar(date).get(Calendar.YEAR)

    fun getMonth(date: Date) = calendar(date).get(Calendar.MONTH)

    fun getWeekOfYear(date: Date) = calendar(date).get(Calendar.WEEK_OF_YEAR)

    /**
     * 28 December always falls in the last ISO week, so its week number is the year's week count,
     * 52 or 53.
     */
    fun getWeeksInYear(year: Int) = calendar().apply { set(year, Calendar.DECEMBER, 28) }.get(Calendar.WEEK_OF_YEAR)

    /** A day inside week [week] of [year]. */
    fun getWeekDate(year: Int, week: Int): Date = calendar().apply {
        clear()
        set(Calendar.YEAR, year)
        set(Calendar.WEEK_OF_YEAR, week)
        set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
    }.time

    /**
     * With Monday first, a Sunday maps back six days to its own week's Monday.
     */
    fun getWeekStart(date: Date): Date = calendar(date).apply { set(Calendar.DAY_OF_WEEK, Calendar.MONDAY) }.time

    fun getWeekEnd(date: Date): Date = calendar(getWeekStart(date)).apply { add(Calendar.DATE, 6) }.time

    fun getMonthStart(year: Int, month: Int): Date = calendar().apply { clear(); set(year, month, 1) }.time

    fun getMonthEnd(year: Int, month: Int): Date =
        calendar(getMonthStart(year, month)).apply { set(Calendar.DATE, getActualMaximum(Calendar.DATE)) }.time
}
