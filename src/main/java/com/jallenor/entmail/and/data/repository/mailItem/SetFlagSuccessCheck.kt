/*
 * Predicate that is true when a flag-update response's status equals "success" in any letter case.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.flags.MailFlagResponse
import java.util.Locale

internal object SetFlagSuccessCheck :
        (MailFlagResponse) -> Boolean {

    /**
     * Locale.ROOT keeps the lowercasing independent of the device locale.
     */
    override fun invoke(
            response: MailFlagResponse
    ) = response.rmail.status.lowercase(Locale.ROOT) == "success"
}
