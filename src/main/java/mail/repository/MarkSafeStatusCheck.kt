package mail.repository

import com.jallenor.entmail.and.data.network.response.marksafe.MarkSafeResponse

/**
 * Predicate that checks whether the service status is "success".
 */
class MarkSafeStatusCheck : Function1<MarkSafeResponse, Boolean> {

    override fun invoke(markSafeResponse: MarkSafeResponse): Boolean {
        // A null status throws here instead of yielding false.
        return markSafeResponse.rmail!!.status!!.lowercase() ==
                "success"
    }
}
