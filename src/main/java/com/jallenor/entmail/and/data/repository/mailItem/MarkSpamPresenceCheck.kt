package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.markspam.MarkSpamResponse

/** Checks whether the mark-spam response contains an rmail block. */
internal object MarkSpamPresenceCheck : (MarkSpamResponse) -> Boolean {
    /**
     * Never throws, whereas MarkSpamStatusCheck throws when rmail is null.
     */
    override fun invoke(response: MarkSpamResponse): Boolean = response.rmail != null
}
