/*
 * Predicate that is true when a write-mail response's status reads "success" in any letter case.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.writeMail.WriteMailResponse
import java.util.Locale

internal object ReturnReceiptSuccessCheck :
    (WriteMailResponse) -> Boolean {

    /**
     * Throws if rmail is null; a null status gives false.
     */
    override fun invoke(
        response: WriteMailResponse
    ) = response.rmail!!.status?.lowercase(Locale.ROOT) == "success"
}
