package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.marksafe.MarkSafeResponse

/** Checks whether the server returned "success" in the mark-safe response status field. */
internal object MarkSafeStatusCheck : (MarkSafeResponse) -> Boolean {
    /**
     * Matches "success" in any case. A null rmail or status throws instead of returning false.
     */
    override fun invoke(response: MarkSafeResponse): Boolean =
        response.rmail!!.status!!.lowercase() == "success"
}
