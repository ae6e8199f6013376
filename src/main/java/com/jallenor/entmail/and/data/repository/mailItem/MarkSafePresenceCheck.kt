package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.marksafe.MarkSafeResponse

/** Checks whether the mark-safe response contains an rmail block. */
internal object MarkSafePresenceCheck : (MarkSafeResponse) -> Boolean {
    /**
     * Never throws, whereas MarkSafeStatusCheck throws when rmail is null.
     */
    override fun invoke(response: MarkSafeResponse): Boolean = response.rmail != null
}
