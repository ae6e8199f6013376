/*
 * Builds month cells around mTargetDate and hands them, with a title, to the MonthlyCalendar
 * callback. getDays can first attach the stored events to the cells they cover, and gotEvents
 * stores a new event list and rebuilds with marking on. mTargetDate must be set before either
 * call, or the lateinit read throws.
 */
package com.jallenor.entmail.and.ui.calendar.simple_calendar.helpers

import android.content.Context
import com.jallenor.entmail.and.data.database.table.CalendarEventData
import com.jallenor.entmail.and.ui.calendar.simple_calendar.extensions.config
import com.jallenor.entmail.and.ui.calendar.simple_calendar.interfaces.MonthlyCalendar
import com.jallenor.entmail.and.ui.calendar.simple_calendar.models.DayMonthly
import org.joda.time.DateTime

/** Builds the 42 cells (six weeks) of the month of [mTargetDate] and hands them to [callback]. */
class MonthlyCalendarImpl(private val callback: MonthlyCalendar, private val context: Context) {
    lateinit var mTargetDate: DateTime
    private var mEvents: List<CalendarEventData> = emptyList()

    fun getDays(markDaysWithEvents: Boolean) {
        val firstOfMonth = mTargetDate.withDayOfMonth(1).withTimeAtStartOfDay()
        // Joda counts Monday as 1 and Sunday as 7.
        val leadingDays = (firstOfMonth.dayOfWeek - if (context.config.isSundayFirst) 0 else 1) % 7
        // Leading days before the first: with the first on a Wednesday (3), a Monday-first week
        // steps back 2 days and a Sunday-first week steps back 3; under Sunday-first, a Sunday
        // first gives 7 % 7 = 0.
        var curDay = firstOfMonth.minusDays(leadingDays)
        val today = Formatter.todayDayCode()
        val days = ArrayList<DayMonthly>(42)
        repeat(42) {
            val code = Formatter.getDayCodeFromDateTime(curDay)
            days.add(DayMonthly(curDay.dayOfMonth, curDay.monthOfYear == mTargetDate.monthOfYear, code == today, code))
            curDay = curDay.plusDays(1)
        }
        if (markDaysWithEvents) {
            val byCode = days.associateBy { it.code }
            for (event in mEvents) {
                // A multi-day event is marked on each day it covers.
                var day = Formatter.getDateTimeFromTS(event.startTS).withTimeAtStartOfDay()
                val endCode = Formatter.getDayCodeFromDateTime(Formatter.getDateTimeFromTS(event.endTS))
                // The do-while marks the start day even when the end falls earlier; days that have
                // no cell in the grid are skipped by the null-safe lookup.
                do {
                    val code = Formatter.getDayCodeFromDateTime(day)
                    byCode[code]?.dayEvents?.add(event)
                    day = day.plusDays(1)
                } while (code < endCode)
            }
        }
        callback.updateMonthlyCalendar(context, getMonthName(), days, markDaysWithEvents, mTargetDate)
    }

    fun gotEvents(events: List<CalendarEventData>) {
        mEvents = events
        getDays(true)
    }

    private fun getMonthName(): String {
        val month = Formatter.getMonthName(context, mTargetDate.monthOfYear)
        // The year is appended only when the target lies in a different year from now.
        return if (mTargetDate.year == DateTime().year) month else "$month ${mTargetDate.year}"
    }
}
