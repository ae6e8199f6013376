package mail.repository

import com.jallenor.entmail.and.data.network.response.calendar.shared.GetAllSharedCalendarResponse

/**
 * Predicate that checks whether the service status is "success".
 */
class SharedCalendarStatusVerifier : Function1<GetAllSharedCalendarResponse, Boolean> {

    override fun invoke(response: GetAllSharedCalendarResponse): Boolean {
        // Case is ignored, so "SUCCESS" also passes.
        return response.status.lowercase() == "success"
    }
}
