package mail.repository

import com.jallenor.entmail.and.data.network.response.recallmail.RecallMailResponse

/**
 * Predicate that checks whether the service returned a response with a payload.
 */
class RecallMailPresenceCheck : Function1<RecallMailResponse, Boolean> {

    override fun invoke(recallMailResponse: RecallMailResponse): Boolean {
        // This checks only that rmail exists. Its status is not inspected.
        return recallMailResponse.rmail != null
    }
}
