/*
 * Success check for a shared-calendar response: status is lowercased with Locale.ROOT, so the
 * match against "success" ignores case without locale-specific rules.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.calendar.shared.GetAllSharedCalendarResponse
import java.util.Locale

internal object GetAllSharedEventIsSuccess :
    Function1<GetAllSharedCalendarResponse, Boolean> {
    override fun invoke(response: GetAllSharedCalendarResponse): Boolean {
        return response.status.lowercase(Locale.ROOT) == "success"
    }
}
