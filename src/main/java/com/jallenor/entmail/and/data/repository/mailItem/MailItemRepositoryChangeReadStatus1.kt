/*
 * Predicate on a read-status response: true when rmail status lowercases to "success"; a null
 * status gives false, a null rmail throws.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.markUnread.MarkReadStatusResponse
import java.util.Locale

internal object MailItemRepositoryChangeReadStatus1 : Function1<MarkReadStatusResponse, Boolean> {
    override fun invoke(markReadStatusResponse: MarkReadStatusResponse): Boolean {
        return markReadStatusResponse.rmail!!.status?.lowercase(Locale.ROOT) == "success"
    }
}
