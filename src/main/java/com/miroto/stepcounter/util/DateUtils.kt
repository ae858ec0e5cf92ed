/*
 * Converts date strings between a "yyyy-MM-dd" input form and the shared "yyyy年MM月dd日" form. It
 * also derives day-of-month numbers, weekday names and relative labels from strings in that second
 * form. Every method except toChineseDate's input step parses or formats through the one companion
 * dateFormat, so callers must pass exactly that pattern. Parse failures are printed and then give
 * an empty string, a dropped entry, or the Sunday-position weekday label.
 */
package com.miroto.stepcounter.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DateUtils {
    companion object {
        /**
         * Shared pattern for both output and parsing; zero-padded month and day matter because
         * getRelativeDayLabel compares formatted strings directly.
         */
        private val dateFormat = SimpleDateFormat("yyyy年MM月dd日")
        private val calendar = Calendar.getInstance()
        /**
         * Both name arrays are indexed by Calendar.DAY_OF_WEEK minus one, since Calendar numbers
         * Sunday 1 through Saturday 7, so index 0 is Sunday.
         */
        private val shortWeekNames = arrayOf("日", "一", "二", "三", "四", "五", "六")
        private val weekNames = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

        fun toChineseDate(date: String): String {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            return try {
                val parsedDate = sdf.parse(date)
                dateFormat.format(parsedDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Entries that fail to parse are skipped, so the result can be shorter than dateList and
         * its positions may not line up with the input.
         */
        fun toDayOfMonthList(dateList: List<String>): List<Int> {
            val calendar = Calendar.getInstance()
            val result = mutableListOf<Int>()
            for (dateStr in dateList) {
                try {
                    val date = dateFormat.parse(dateStr)
                    calendar.time = date
                    result.add(calendar.get(Calendar.DAY_OF_MONTH))
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            return result
        }

        fun getLast7Days(): List<String> {
            val dates = mutableListOf<String>()
            // Offsets -6 through 0 give seven entries, oldest first and ending with today.
            for (i in -6..0) {
                // A fresh calendar per step keeps each offset relative to now instead of piling
                // up.
                val cal = Calendar.getInstance()
                cal.add(Calendar.DATE, i)
                dates.add(dateFormat.format(cal.time))
            }
            return dates
        }

        fun getShortWeekday(curDate: String): String {
            return try {
                val date = dateFormat.parse(curDate)
                val calendar = Calendar.getInstance()
                calendar.time = date
                val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
                shortWeekNames[(dayOfWeek - 1).coerceAtLeast(0)]
            } catch (e: ParseException) {
                e.printStackTrace()
                // An unparseable string falls back to the Sunday label.
                shortWeekNames[0]
            }
        }

        fun getToday(): String {
            return dateFormat.format(Calendar.getInstance().time)
        }

        val todayDayOfMonth: Int
            get() = Calendar.getInstance()[Calendar.DAY_OF_MONTH]

        /**
         * "今天 " followed by the current time in 24-hour hours and minutes.
         */
        private val todayTime: String
            get() {
                val sdf = SimpleDateFormat("HH:mm")
                return "今天 " + sdf.format(System.currentTimeMillis())
            }

        fun formatChineseDate(date: Date): String {
            return dateFormat.format(date)
        }

        /** Today's time, "昨天" for yesterday, otherwise the weekday name. */
        fun getRelativeDayLabel(dateStr: String): String {
            val today = dateFormat.format(Calendar.getInstance().time)
            // Today's date string returns the time label rather than a weekday.
            if (today == dateStr) {
                return todayTime
            }
            val yesterdayCal = Calendar.getInstance()
            // Subtracting one day rolls back across month and year ends, so yesterday is correct
            // on the first of a month.
            yesterdayCal.add(Calendar.DAY_OF_MONTH, -1)
            val yesterday = dateFormat.format(yesterdayCal.time)
            if (yesterday == dateStr) return "昨天"
            return try {
                val date = dateFormat.parse(dateStr)
                val cal = Calendar.getInstance()
                cal.time = date
                val dayOfWeek = cal.get(Calendar.DAY_OF_WEEK)
                weekNames[(dayOfWeek - 1).coerceAtLeast(0)]
            } catch (e: ParseException) {
                e.printStackTrace()
                weekNames[0]
            }
        }
    }
}
