/*
 * Succeeds only when the top-level status of the shared calendar response is "success", ignoring
 * case.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.calendar.shared.GetAllSharedCalendarResponse

object RevokeAccessSharedCalendarSuccessCheck : (GetAllSharedCalendarResponse) -> Boolean {
    override fun invoke(response: GetAllSharedCalendarResponse): Boolean {
        return (response.status.lowercase() == "success")
    }
}
