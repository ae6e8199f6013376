/*
 * Receives the event list for a weekly calendar through one callback.
 */
package com.jallenor.entmail.and.ui.calendar.simple_calendar.interfaces

import com.jallenor.entmail.and.data.database.table.CalendarEventData

interface WeeklyCalendar {
    fun updateWeeklyCalendar(events: ArrayList<CalendarEventData>)
}
