package com.miroto.utillibrary.calendar

/**
 * An event for the device calendar, repeating by [rRule] and reminding [advanceMinutes] before it starts.
 */
class CalendarEvent(
    val title: String,
    val description: String,
    val location: String,
    val start: Long,
    val end: Long,
    val advanceMinutes: Int,
    val rRule: String?
)
