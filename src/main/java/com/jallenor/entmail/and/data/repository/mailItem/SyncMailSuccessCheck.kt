/*
 * Predicate over a sync response that compares its status, lowercased, to "success".
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.syncMail.SyncMailResponse
import java.util.Locale

/**
 * Returns true if the call succeeded.
 */
internal object SyncMailSuccessCheck :
    (SyncMailResponse) -> Boolean {

    override fun invoke(
        response: SyncMailResponse
    ): Boolean {

        // Both rmail and status must be present; either being null throws NullPointerException
        // instead of returning false.
        return response
            .rmail!!
            .status!!
            .lowercase(Locale.ROOT) == "success"
    }
}
