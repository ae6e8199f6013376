/*
 * Returns true only when the flag response's rmail.status equals "success", regardless of letter
 * case.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.flags.MailFlagResponse

object RemoveFlagSuccessCheck : (MailFlagResponse) -> Boolean {
    override fun invoke(response: MailFlagResponse): Boolean {
        return (response.rmail.status.lowercase() == "success")
    }
}
