package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.markspam.MarkSpamResponse

/** Checks whether the server returned "success" in the mark-spam response status field. */
internal object MarkSpamStatusCheck : (MarkSpamResponse) -> Boolean {
    /**
     * Matches "success" in any case. A null rmail or status throws.
     */
    override fun invoke(response: MarkSpamResponse): Boolean =
        response.rmail!!.status!!.lowercase() == "success"
}
