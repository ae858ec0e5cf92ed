/*
 * Plain mutable holder filled field by field; an unset range is type 0, index -1 and empty
 * strings.
 */
package com.miroto.stepcounter.model

/**
 * A statistic choice: type 0 the last 7 days, 1 a month, 2 a week; dates are "yyyy-MM-dd" and
 * index is the month or week picked (-1 for the last 7 days).
 */
class StatisticRange {
    var type = 0
    var index = -1
    var label = ""
    var startDate = ""
    var endDate = ""
}
