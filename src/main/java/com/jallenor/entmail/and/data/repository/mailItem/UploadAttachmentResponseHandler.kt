/*
 * Handles an attachment upload response. On success it stamps the returned record with the given
 * id and ckey, copies its name into filename and stores the attachment locally, then returns the
 * response wrapped in a Single.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.upload.UploadAttachmentResponse
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.Locale

class UploadAttachmentResponseHandler(
    private val updateId: String,
    private val updateCKey: String,
    private val repository: MailItemRepository
) : (UploadAttachmentResponse) -> SingleSource<out UploadAttachmentResponse> {

    override fun invoke(response: UploadAttachmentResponse): SingleSource<out UploadAttachmentResponse> {
        // rmail must be non-null, or the !! throws. A null or non-success status skips the insert,
        // but the response is still returned.
        if (response.rmail!!.status?.lowercase(Locale.ROOT) == "success") {
            response.rmail!!.id = updateId
            response.rmail!!.ckey = updateCKey
            response.rmail!!.filename = response.rmail!!.name;
            (repository.mLocalDataSource as MailItemLocalDataSource).insertAttachment(response)
        }
        return Single.just(response)
    }
}
