/*
 * Predicate on a calendar response: true when its calendar status lowercases to "success"; a null
 * status gives false, a null calendar throws.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.calendar.CalendarEventCreateResponse
import java.util.Locale

internal object MailItemRepositoryDeleteEvent1 : Function1<CalendarEventCreateResponse, Boolean> {
    override fun invoke(createResponse: CalendarEventCreateResponse): Boolean {
        return createResponse.calendar!!.status?.lowercase(Locale.ROOT) == "success"
    }
}
