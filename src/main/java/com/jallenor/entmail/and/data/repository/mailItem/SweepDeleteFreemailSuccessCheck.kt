/*
 * Predicate over an all-mail list response: true only when its status, lowercased, is "success".
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.allMail.AllMailListResponse
import java.util.Locale

internal object SweepDeleteFreemailSuccessCheck :
    (AllMailListResponse) -> Boolean {

    override fun invoke(
        response: AllMailListResponse
    ): Boolean {

        // A missing rmail or status makes this null, which gives false instead of throwing.
        val status = response
            .rmail?.status?.lowercase(Locale.ROOT)

        return status == "success"
    }
}
