/*
 * Writes one event with an alert reminder into the device calendar through the calendar content
 * provider. addCalendarEvent checks the write permission, then takes the first calendar or creates
 * a local one under ACCOUNT. It inserts the event, reads the new event's id from the returned URI
 * and inserts a reminder against that id. Each step that fails ends the call with -1 and skips the
 * steps after it.
 */
package com.miroto.utillibrary.calendar

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import java.util.TimeZone

object CalendarReminderUtils {
    private const val ACCOUNT = "fastfunny"

    /**
     * Adds [event] and its reminder to the first calendar, making a local one if there is none.
     * Gives 0 when added, -2 without calendar permission, or -1 when the calendar refuses it.
     */
    fun addCalendarEvent(context: Context, event: CalendarEvent): Int {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) return -2
        val calendarId = findCalendar(context) ?: createCalendar(context) ?: return -1
        val eventUri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, event.title)
            put(CalendarContract.Events.DESCRIPTION, event.description)
            put(CalendarContract.Events.EVENT_LOCATION, event.location)
            put(CalendarContract.Events.DTSTART, event.start)
            // A repeating event gets its length as an ISO duration in whole minutes instead of an
            // end time. For example, 9:00 to 10:30 is 5,400,000 ms / 60000 = PT90M, and any
            // leftover seconds are dropped.
            if (event.rRule == null) put(CalendarContract.Events.DTEND, event.end)
            else put(CalendarContract.Events.DURATION, "PT${(event.end - event.start) / 60000}M")
            put(CalendarContract.Events.RRULE, event.rRule)
            put(CalendarContract.Events.HAS_ALARM, 1)
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }) ?: return -1
        // The provider returns the new row's URI, with the row's id as its last path segment.
        val eventId = eventUri.lastPathSegment?.toLongOrNull() ?: return -1
        context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, eventId)
            put(CalendarContract.Reminders.MINUTES, event.advanceMinutes)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        }) ?: return -1
        return 0
    }

    /**
     * Takes the id of the first calendar row the query returns, with no filter; gives null when
     * the cursor is null or empty.
     */
    private fun findCalendar(context: Context): Long? =
        context.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID), null, null, null)
            ?.use { if (it.moveToFirst()) it.getLong(0) else null }

    private fun createCalendar(context: Context): Long? {
        // Inserting a calendar needs the sync-adapter caller flag plus the account name and type
        // on the URI. The local account type is not tied to any account on the device.
        val uri: Uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL).build()
        return context.contentResolver.insert(uri, ContentValues().apply {
            put(CalendarContract.Calendars.NAME, ACCOUNT)
            put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT)
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT)
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        })?.lastPathSegment?.toLongOrNull()
    }
}
