/*
 * Labels an x value by truncating it, so 5.9 shows as day 5.
 */
package com.miroto.stepcounter.util.axis

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

/** x is the day of the month. */
class DateAxisFormatter : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase) = "${value.toInt()}日"
}
