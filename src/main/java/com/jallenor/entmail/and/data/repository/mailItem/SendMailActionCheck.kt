/*
 * Passes a write-mail response through unchanged after reading its action in lowercase.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.writeMail.WriteMailResponse
import java.util.Locale

internal object SendMailActionCheck :
        (WriteMailResponse) -> WriteMailResponse {

    override fun invoke(
            response: WriteMailResponse
    ): WriteMailResponse {

        // Throws if rmail is null; a null action takes the else branch.
        when (response.rmail!!.action?.lowercase(Locale.ROOT)) {

            "send mail" -> Unit
            else -> Unit
        }

        // The same instance that came in is returned.
        return response
    }
}
