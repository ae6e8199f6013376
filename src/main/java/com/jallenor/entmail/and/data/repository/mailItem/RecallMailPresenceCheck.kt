package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.recallmail.RecallMailResponse

/** Checks whether the recall-mail response contains an rmail block. */
internal object RecallMailPresenceCheck : (RecallMailResponse) -> Boolean {
    /**
     * Never throws, whereas RecallStatusCheck throws on a null rmail.
     */
    override fun invoke(response: RecallMailResponse): Boolean = response.rmail != null
}
