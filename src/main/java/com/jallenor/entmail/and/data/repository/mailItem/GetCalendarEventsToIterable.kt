/*
 * Identity mapping that returns the same event list typed as an Iterable, with no copy made.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.database.table.CalendarEventData

object GetCalendarEventsToIterable :
    Function1<List<CalendarEventData>, Iterable<CalendarEventData>> {
    override fun invoke(events: List<CalendarEventData>): Iterable<CalendarEventData> {
        return events
    }
}
