/*
 * Predicate on a delete-attachment response: true when rmail status lowercases to "success"; a
 * null status gives false, a null rmail throws.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.deleteAttachment.DeleteAttachmentResponse
import java.util.Locale

internal object MailItemRepositoryDeleteAttachment1 : Function1<DeleteAttachmentResponse, Boolean> {
    override fun invoke(deleteAttachmentResponse: DeleteAttachmentResponse): Boolean {
        return deleteAttachmentResponse.rmail!!.status?.lowercase(Locale.ROOT) == "success"
    }
}
