/*
 * Predicate that is true when a sweep-delete response's status equals "success" in any letter
 * case.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.sweepDelete.SweepDeleteResponse
import java.util.Locale

internal object SweepDeleteSuccessCheck :
        (SweepDeleteResponse) -> Boolean {

    /**
     * The match is exact after lowercasing, so " Success " with spaces gives false.
     */
    override fun invoke(
            response: SweepDeleteResponse
    ) = response.rmail.status.lowercase(Locale.ROOT) == "success"
}
