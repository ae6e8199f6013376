package com.jallenor.entmail.and.ui.calendar.simple_calendar.models

import com.jallenor.entmail.and.data.database.table.CalendarEventData

/** One cell of a month grid; [isThisMonth] is false for the days of the months around it. */
data class DayMonthly(
    val value: Int,
    val isThisMonth: Boolean,
    val isToday: Boolean,
    val code: String,
    var dayEvents: ArrayList<CalendarEventData> = ArrayList()
)
