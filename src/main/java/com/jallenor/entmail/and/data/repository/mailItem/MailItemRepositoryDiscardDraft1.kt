package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.discardDraft.DiscardDraftResponse
import java.util.Locale

internal object MailItemRepositoryDiscardDraft1 : Function1<DiscardDraftResponse, Boolean> {
    override fun invoke(deleteMailResponse: DiscardDraftResponse): Boolean {
        // A null rmail throws; a null status compares unequal and yields false.
        return deleteMailResponse.rmail!!.status?.lowercase(Locale.ROOT) == "success"
    }
}
