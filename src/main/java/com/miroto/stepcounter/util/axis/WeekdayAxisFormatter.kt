/*
 * Truncates x and looks up the weekday name, so -1 shows the same label as 6 after floorMod.
 * DayAxisFormatter names the same class.
 */
package com.miroto.stepcounter.util.axis

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import com.miroto.stepcounter.util.LabelFormatter

/** x is a weekday counted from Sunday = 0; the chart's offsets may make it negative. */
class WeekdayAxisFormatter : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase) = LabelFormatter.weekLabel(value.toInt())
}

typealias DayAxisFormatter = WeekdayAxisFormatter
