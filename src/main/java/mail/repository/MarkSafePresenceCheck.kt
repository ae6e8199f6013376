package mail.repository

import com.jallenor.entmail.and.data.network.response.marksafe.MarkSafeResponse

/**
 * Predicate that checks whether the service returned a response with a payload.
 */
class MarkSafePresenceCheck : Function1<MarkSafeResponse, Boolean> {

    override fun invoke(markSafeResponse: MarkSafeResponse): Boolean {
        // This checks only that rmail exists. Its status is not inspected.
        return markSafeResponse.rmail != null
    }
}
