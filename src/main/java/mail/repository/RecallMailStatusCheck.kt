package mail.repository

import com.jallenor.entmail.and.data.network.response.recallmail.RecallMailResponse

/**
 * Predicate that checks whether the service status is "success".
 */
class RecallMailStatusCheck : Function1<RecallMailResponse, Boolean> {

    override fun invoke(response: RecallMailResponse): Boolean {
        // A null rmail throws. A null status yields false.
        return response.rmail!!.status?.lowercase() == "success"
    }
}
