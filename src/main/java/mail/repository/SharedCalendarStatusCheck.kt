package mail.repository

import com.jallenor.entmail.and.data.network.response.calendar.shared.GetAllSharedCalendarResponse

/**
 * Predicate that checks whether the service status is "success".
 */
class SharedCalendarStatusCheck : Function1<GetAllSharedCalendarResponse, Boolean> {

    override fun invoke(updateCalendarResponse: GetAllSharedCalendarResponse): Boolean {
        // Case is ignored, so "SUCCESS" and "Success" also pass.
        val status = updateCalendarResponse.status.lowercase()
        return status == "success"
    }
}
