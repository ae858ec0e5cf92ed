/*
 * Counts the days between two yyyy-MM-dd strings; the result is positive when from is later.
 */
package com.miroto.stepcounter.util

import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

object DateDiff {
    val formatter = SimpleDateFormat("yyyy-MM-dd")

    /** Whole days from [to] until [from], both formatted by [formatter]. */
    fun daysBetween(from: String, to: String): Int =
        TimeUnit.MILLISECONDS.toDays(formatter.parse(from)!!.time - formatter.parse(to)!!.time + TimeUnit.HOURS.toMillis(12)).toInt()
}
