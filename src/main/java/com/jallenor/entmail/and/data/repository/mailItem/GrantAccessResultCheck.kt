package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.calendar.shared.GetAllSharedCalendarResponse

/** Checks whether the server returned "success" in the grant-access response. */
internal object GrantAccessResultCheck : (GetAllSharedCalendarResponse) -> Boolean {
    /**
     * Unlike the other checks, status comes straight from the response, not from an rmail block.
     */
    override fun invoke(response: GetAllSharedCalendarResponse): Boolean =
        response.status.lowercase() == "success"
}
