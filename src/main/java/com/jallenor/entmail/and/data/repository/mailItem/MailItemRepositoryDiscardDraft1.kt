/*
 * Predicate on a discard-draft response: true when rmail status lowercases to "success"; a null
 * status gives false, a null rmail throws.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.discardDraft.DiscardDraftResponse
import java.util.Locale

internal object MailItemRepositoryDiscardDraft1 : Function1<DiscardDraftResponse, Boolean> {
    override fun invoke(discardDraftResponse: DiscardDraftResponse): Boolean {
        return discardDraftResponse.rmail!!.status?.lowercase(Locale.ROOT) == "success"
    }
}
