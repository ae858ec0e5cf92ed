/*
 * Builds one equal-width text cell per date from DateUtils, showing the short weekday above the
 * day of the month. The highlight lives only in the text colours. mark recolours every cell, and
 * select also tells the listener; the initial mark at construction does not.
 */
package com.miroto.stepcounter.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.miroto.stepcounter.util.DateUtils

/** The last seven days in a row, today last and selected; tapping a day selects it. */
class BeforeOrAfterCalendarView(context: Context) : LinearLayout(context) {
    interface OnBoaCalenderClickListener {
        fun onDateSelected(index: Int, curDate: String)
    }

    private var listener: OnBoaCalenderClickListener? = null
    private val dates = DateUtils.getLast7Days()

    init {
        // days is read with the same index as dates.
        val days = DateUtils.toDayOfMonthList(dates)
        dates.forEachIndexed { index, date ->
            addView(TextView(context).apply {
                gravity = Gravity.CENTER
                text = "${DateUtils.getShortWeekday(date)}\n${days[index]}"
                setOnClickListener { select(index) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        mark(dates.size - 1)
    }

    fun setOnBoaCalenderClickListener(listener: OnBoaCalenderClickListener) {
        this.listener = listener
    }

    /**
     * Expects every child to be a TextView, which holds while only the init loop adds children.
     */
    private fun mark(index: Int) {
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).setTextColor(if (i == index) Color.parseColor("#FF16A5D7") else Color.DKGRAY)
        }
    }

    private fun select(index: Int) {
        mark(index)
        listener?.onDateSelected(index, dates[index])
    }
}
