/*
 * Formats a Calendar's time as zero-padded yyyy-MM-dd text using the PRC locale.
 */
package com.miroto.mumulibrary.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun Calendar.formatDate(): String {
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.PRC).format(this.time)
    return format
}
