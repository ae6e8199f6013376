package com.jallenor.entmail.and.ui.calendar

import com.jallenor.entmail.and.data.database.table.CalendarEventData
import com.jallenor.entmail.and.data.network.response.calendar.event.CalendarItem
import com.jallenor.entmail.and.ui.base.BasePresenter
import com.jallenor.entmail.and.ui.base.BaseView

/**
 * This interface specifies the contract for the view and the presenter.
 */
interface CalendarViewContract {
    interface View : BaseView<Presenter?> {
        fun onEventSyncResponse(allCalendarEvent: List<CalendarEventData>)
        fun OnErrorEventFetch()
        fun setAllEvents(list: List<CalendarEventData>)

        /**
         * These overloads repeat the fetch, load and sync results with a pos argument, so a view
         * must handle both forms.
         */
        fun OnErrorEventFetch(pos: Int)
        fun setAllEventsFromDB(list: List<CalendarEventData>, pos: Int)
        fun onEventSyncResponse(allCalendarEvent: List<CalendarEventData>, pos: Int)
        fun setDescription(
            eventId: String,
            startDate: String,
            item: CalendarItem,
            isOranizer: Int,
            isRecurrence: Int
        )

        /** The event's description could not be loaded; a view that tells the user overrides this. */
        fun onDescriptionError() {}

        fun onDeleteEventSuccess(isSuccess: Boolean)
        fun setAllEventsFromDB(list: List<CalendarEventData>)
        fun setAllEventForMonthDay(list: List<CalendarEventData>)
    }

    interface Presenter : BasePresenter<View?> {
        fun renderEvents()
    }
}
