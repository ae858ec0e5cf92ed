/*
 * Provides a single shared dialog for choosing a statistics range: the last seven days, one month,
 * or one week. populate() must run before show(); it fills parallel label and date-range lists for
 * months and weeks from a fixed start date through the current one, ordered oldest to newest.
 * show() binds those lists to two wheel pickers and a three-tab switch, and the control callbacks
 * write the choice into instance fields. The confirm button reads those fields and hands the
 * listener a StatisticRange with type, index, label and start and end dates.
 */
package com.miroto.stepcounter.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.aigestudio.wheelpicker.WheelPicker
import com.miroto.stepcounter.R
import com.miroto.stepcounter.model.StatisticRange
import com.miroto.stepcounter.view.SwitchMultiButton
import java.util.Calendar
import java.util.Date

class StatisticTypeDialog private constructor() {
    /**
     * monthNames[i] and monthRanges[i] describe the same month, and weekNames[i] and weekRanges[i]
     * the same week, because each add step appends to both lists together.
     */
    private val monthNames: MutableList<String> = ArrayList()
    private val weekNames: MutableList<String> = ArrayList()
    private val monthRanges: MutableList<StatisticRange> = ArrayList()
    private val weekRanges: MutableList<StatisticRange> = ArrayList()

    interface OnStatisticSelectedListener {
        fun onSelected(statisticRange: StatisticRange)
    }

    /**
     * Current selection, written by the picker and switch callbacks and read when confirming; it
     * lives on the shared instance, so it stays between show calls.
     */
    private var monthIndex = 0
    private var weekIndex = 0
    private var switchType = 0

    /** Builds the week and month labels and ranges from 2018-01-01 up to now. */
    fun populate() {
        val today = Calendar.getInstance().time
        val regDate = CalendarUtils.parseDate("2018-01-01", "yyyy-MM-dd")
        // Clearing first lets populate run again and rebuild the lists instead of appending
        // duplicates.
        weekNames.clear()
        monthNames.clear()
        weekRanges.clear()
        monthRanges.clear()
        val regYear = CalendarUtils.getYear(regDate)
        val todayYear = CalendarUtils.getYear(today)
        val regWeek = CalendarUtils.getWeekOfYear(regDate)
        val todayWeek = CalendarUtils.getWeekOfYear(today)
        // Across several years: the start year runs from its start week to that year's last week,
        // middle years run in full, and the current year runs from week 1 to this week. Within one
        // year, only start week to this week.
        if (regYear != todayYear) {
            for (y in regYear..todayYear) {
                if (y == regYear) addWeekLabels(y, regWeek, CalendarUtils.getWeeksInYear(y)) else if (y == todayYear) addWeekLabels(
                    y,
                    1,
                    todayWeek
                ) else addWeekLabels(y, 1, CalendarUtils.getWeeksInYear(y))
            }
        } else {
            addWeekLabels(regYear, regWeek, todayWeek)
        }
        // Months use Calendar's zero-based values, so JANUARY is 0 and DECEMBER is 11.
        val regMonth = CalendarUtils.getMonth(regDate)
        val todayMonth = CalendarUtils.getMonth(today)
        if (regYear != todayYear) {
            for (y in regYear..todayYear) {
                if (y == regYear) addMonthLabels(
                    y,
                    regMonth,
                    Calendar.DECEMBER
                ) else if (y == todayYear) addMonthLabels(
                    y,
                    Calendar.JANUARY,
                    todayMonth
                ) else addMonthLabels(y, Calendar.JANUARY, Calendar.DECEMBER)
            }
        } else {
            addMonthLabels(regYear, regMonth, todayMonth)
        }
    }

    private fun addMonthLabels(year: Int, start: Int, end: Int) {
        val today = Date()
        val thisYear = CalendarUtils.getYear(today)
        val thisMonth = CalendarUtils.getMonth(today)
        for (m in start..end) {
            // Other years get a year-and-month label. In the current year, this month is "本月", the
            // previous one "上月", and the rest the month number; m + 1 turns zero-based into
            // display numbering. In January, thisMonth - 1 is -1 and matches nothing, but last
            // December is labelled through the other-year branch.
            if (year != thisYear) monthNames.add(year.toString() + "年" + (m + 1) + "月") else if (thisMonth == m) monthNames.add(
                "本月"
            ) else if (thisMonth - 1 == m) monthNames.add("上月") else monthNames.add((m + 1).toString() + "月")
            val monthFirst = CalendarUtils.formatDate(CalendarUtils.getMonthStart(year, m))
            val monthLast = CalendarUtils.formatDate(CalendarUtils.getMonthEnd(year, m))
            val range = StatisticRange()
            range.startDate = monthFirst
            range.endDate = monthLast
            monthRanges.add(range)
        }
    }

    private fun addWeekLabels(year: Int, start: Int, end: Int) {
        val today = Date()
        val thisYear = CalendarUtils.getYear(today)
        val thisWeek = CalendarUtils.getWeekOfYear(today)
        for (w in start..end) {
            // Week labels follow the month scheme: other years show year and week number, and this
            // year uses "本周", "上周" or the bare week number.
            if (year != thisYear) weekNames.add(year.toString() + "年 第" + w + "周") else if (thisWeek == w) weekNames.add(
                "本周"
            ) else if (thisWeek - 1 == w) weekNames.add("上周") else weekNames.add(w.toString() + "周")
            // The week's first and last dates come from a date inside week w of year, passed
            // through CalendarUtils' week start and end.
            val weekStartCal = CalendarUtils.getWeekStart(CalendarUtils.getWeekDate(year, w))
            val weekFirst = CalendarUtils.formatDate(weekStartCal)
            val weekEndCal = CalendarUtils.getWeekEnd(CalendarUtils.getWeekDate(year, w))
            val weekLast = CalendarUtils.formatDate(weekEndCal)
            val range = StatisticRange()
            range.startDate = weekFirst
            range.endDate = weekLast
            weekRanges.add(range)
        }
    }

    /** An index of -1 selects the latest month or week. */
    fun show(
        context: Context,
        switchType: Int,
        monthIndex: Int,
        weekIndex: Int,
        listener: OnStatisticSelectedListener?
    ) {
        var monthIndex = monthIndex
        var weekIndex = weekIndex
        var switchType = switchType
        // -1 resolves to the last index, which is the newest entry because the lists run oldest to
        // newest; populate must have filled them first.
        if (monthIndex == -1) monthIndex = monthNames.size - 1
        if (weekIndex == -1) weekIndex = weekNames.size - 1
        val layout = LayoutInflater.from(context).inflate(R.layout.layout_habit_statistic_type, null)
        val smbEndDateType = layout.findViewById<SwitchMultiButton>(R.id.smb_end_date_type)
        val monthPicker = layout.findViewById<WheelPicker>(R.id.wp_month)
        val weekPicker = layout.findViewById<WheelPicker>(R.id.wp_week)
        monthPicker.data = monthNames
        weekPicker.data = weekNames
        // The callbacks update the instance fields, not the local copies, so the confirm handler
        // sees the latest wheel position.
        monthPicker.setOnItemSelectedListener(WheelPicker.OnItemSelectedListener { picker, data, position ->
            this@StatisticTypeDialog.monthIndex = position
        })
        weekPicker.setOnItemSelectedListener(WheelPicker.OnItemSelectedListener { picker, data, position ->
            this@StatisticTypeDialog.weekIndex = position
        })
        monthPicker.setSelectedItemPosition(monthIndex)
        weekPicker.setSelectedItemPosition(weekIndex)
        // Tab 0 (last seven days) hides both pickers, tab 1 shows only the month picker, and tab 2
        // shows only the week picker.
        smbEndDateType.setOnSwitchListener { position, text ->
            this@StatisticTypeDialog.switchType = position
            when (position) {
                0 -> {
                    weekPicker.visibility = View.GONE
                    monthPicker.visibility = View.GONE
                }

                1 -> {
                    weekPicker.visibility = View.GONE
                    monthPicker.visibility = View.VISIBLE
                }

                2 -> {
                    weekPicker.visibility = View.VISIBLE
                    monthPicker.visibility = View.GONE
                }
            }
        }
        // The fields are seeded from the resolved arguments, so confirming without touching any
        // control reports the initial choice.
        this.switchType = switchType
        this.monthIndex = monthIndex
        this.weekIndex = weekIndex
        smbEndDateType.setSelectedTab(switchType)
        val dialog = MaterialDialog(context)
        dialog.customView(null, layout, true, false, false, false)
        dialog.title(null, "统计类型")
        dialog.negativeButton(null, "取消")
        // The listener is called only when it is non-null; otherwise confirming just closes the
        // dialog.
        dialog.positiveButton(null, "完成") {
            if (listener != null) {
                val range = StatisticRange()
                range.type = this@StatisticTypeDialog.switchType
                if (this@StatisticTypeDialog.switchType == 0) {
                    // Type 0 has no list entry, so index is -1. The range runs from six days ago
                    // to today, seven days inclusive, the same span DateUtils.getLast7Days covers.
                    range.index = -1
                    range.label = "最近7天"
                    val now = Calendar.getInstance()
                    val weekCal = Calendar.getInstance()
                    weekCal.add(Calendar.DAY_OF_MONTH, -6)
                    range.startDate = CalendarUtils.formatDate(weekCal.time)
                    range.endDate = CalendarUtils.formatDate(now.time)
                } else if (this@StatisticTypeDialog.switchType == 1) {
                    // The stored index picks matching entries from the parallel name and range
                    // lists built by populate.
                    range.index = this@StatisticTypeDialog.monthIndex
                    range.label = monthNames[this@StatisticTypeDialog.monthIndex]
                    range.startDate = monthRanges[this@StatisticTypeDialog.monthIndex].startDate
                    range.endDate = monthRanges[this@StatisticTypeDialog.monthIndex].endDate
                } else if (this@StatisticTypeDialog.switchType == 2) {
                    range.index = this@StatisticTypeDialog.weekIndex
                    range.label = weekNames[this@StatisticTypeDialog.weekIndex]
                    range.startDate = weekRanges[this@StatisticTypeDialog.weekIndex].startDate
                    range.endDate = weekRanges[this@StatisticTypeDialog.weekIndex].endDate
                }
                listener.onSelected(range)
            }
        }
        // With both disabled, the dialog closes only through its two buttons.
        dialog.cancelOnTouchOutside(false)
        dialog.cancelable(false)
        dialog.show()
    }

    /**
     * The nested object creates the single instance on first access to instance, and the private
     * constructor makes that the only way to get one.
     */
    private object Holder {
        val dialog: StatisticTypeDialog = StatisticTypeDialog()
    }

    companion object {
        val instance: StatisticTypeDialog
            get() {
                val dialog = Holder.dialog
                return dialog
            }
    }
}
