package mail.repository

import com.jallenor.entmail.and.data.network.response.deleteAttachment.DeleteAttachmentResponse

/**
 * Predicate that checks whether the service status is "success".
 */
class DeleteAttachmentStatusCheck : Function1<DeleteAttachmentResponse, Boolean> {

    override fun invoke(response: DeleteAttachmentResponse): Boolean {
        // A null rmail throws. A null status yields false, and case is ignored.
        return response.rmail!!.status?.lowercase() == "success"
    }
}
