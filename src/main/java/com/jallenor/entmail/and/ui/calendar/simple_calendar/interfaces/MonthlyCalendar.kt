package com.jallenor.entmail.and.ui.calendar.simple_calendar.interfaces

import android.content.Context
import com.jallenor.entmail.and.ui.calendar.simple_calendar.models.DayMonthly
import org.joda.time.DateTime

/** Receives the cells of a month; [checkedEvents] is true once the days carry their events. */
interface MonthlyCalendar {
    fun updateMonthlyCalendar(context: Context, month: String, days: ArrayList<DayMonthly>, checkedEvents: Boolean, currTargetDate: DateTime)
}
