package mail.repository

import com.jallenor.entmail.and.data.network.response.discardDraft.DiscardDraftResponse

/**
 * Predicate that checks whether the service status is "success".
 */
class DiscardDraftStatusCheck : Function1<DiscardDraftResponse, Boolean> {

    override fun invoke(response: DiscardDraftResponse): Boolean {
        // A null rmail throws. A null status yields false, and case is ignored.
        return response.rmail!!.status?.lowercase() == "success"
    }
}
