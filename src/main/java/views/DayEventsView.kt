package views

import com.jallenor.entmail.and.data.database.table.CalendarEventData
import com.jallenor.entmail.and.data.network.response.calendar.event.CalendarItem
import com.jallenor.entmail.and.ui.calendar.CalendarViewContract

/**
 * The calendar host as a view of the calendar presenter: the presenter's results arrive under
 * the names the host hands on to its shown view. The lists come from the database or the server
 * sync; with a position they belong to one page of a week.
 */
interface DayEventsView : CalendarViewContract.View {
    fun onEventsLoaded(events: List<CalendarEventData>)

    fun onEventsPage(loadedEvents: List<CalendarEventData>, lastWeek: Int)

    fun onEventsUpdated(loadedEvents: List<CalendarEventData>, lastWeek: Int)

    fun onEventsAll(loadedEvents: List<CalendarEventData>)

    fun onEventsAppended(loadedEvents: List<CalendarEventData>)

    fun onEventClicked(eventId: String, eventStartDate: String, item: CalendarItem, isOrganizer: Int, isRecurrence: Int)

    fun onEventDeleted(isSuccess: Boolean)

    override fun setAllEventForMonthDay(list: List<CalendarEventData>) = onEventsLoaded(list)

    override fun setAllEventsFromDB(list: List<CalendarEventData>, pos: Int) = onEventsPage(list, pos)

    override fun onEventSyncResponse(allCalendarEvent: List<CalendarEventData>, pos: Int) = onEventsUpdated(allCalendarEvent, pos)

    override fun setAllEventsFromDB(list: List<CalendarEventData>) = onEventsAll(list)

    override fun onEventSyncResponse(allCalendarEvent: List<CalendarEventData>) = onEventsAppended(allCalendarEvent)

    override fun setDescription(eventId: String, startDate: String, item: CalendarItem, isOrganizer: Int, isRecurrence: Int) =
        onEventClicked(eventId, startDate, item, isOrganizer, isRecurrence)

    override fun onDeleteEventSuccess(isSuccess: Boolean) = onEventDeleted(isSuccess)

    override fun setAllEvents(list: List<CalendarEventData>) {}

    override fun OnErrorEventFetch() {}

    override fun OnErrorEventFetch(pos: Int) {}
}
