package mail.repository

import com.jallenor.entmail.and.data.network.response.calendar.CalendarEventCreateResponse

/**
 * Predicate that checks whether the service status is "success".
 */
class CalendarEventStatusCheck : Function1<CalendarEventCreateResponse, Boolean> {

    override fun invoke(response: CalendarEventCreateResponse): Boolean {
        // A null calendar throws. A null status yields false, and case is ignored.
        return response.calendar!!.status?.lowercase() == "success"
    }
}
