/*
 * Predicate that accepts a shared-calendar response only when its status is "success" in any
 * letter case.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.calendar.shared.GetAllSharedCalendarResponse
import java.util.Locale

object SharedCalendarSuccessCheck : (GetAllSharedCalendarResponse) -> Boolean {
    /**
     * Locale.ROOT keeps the lowercasing free of locale-specific case rules.
     */
    override fun invoke( response: GetAllSharedCalendarResponse ) =
        response.status.lowercase(Locale.ROOT) == "success"
}
