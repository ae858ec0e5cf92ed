/*
 * Formats and parses yyyy-MM-dd text through CalendarUtils; DateFormatter is another name for the
 * same object.
 */
package com.miroto.stepcounter.util

import java.util.Date

/** The "yyyy-MM-dd" dates of the statistic ranges. */
object DateConverter {
    fun format(date: Date): String = CalendarUtils.formatDate(date)

    fun parse(text: String): Date = CalendarUtils.parseDate(text, "yyyy-MM-dd")
}

typealias DateFormatter = DateConverter
