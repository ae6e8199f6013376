package mail.repository

import com.jallenor.entmail.and.data.network.response.upload.UploadAttachmentResponse
import io.reactivex.Single
import io.reactivex.SingleSource
import local.MailItemLocalDataSource

/**
 * On a successful upload, assigns id/ckey/uidl/filename to the uploaded
 * attachment and saves it locally; the response is passed on in any case.
 *
 * @param id The attachment ID to assign to the response
 * @param ckey The attachment ckey to assign to the response
 * @param uidl The UIDL to assign to the response
 */
class UploadAttachmentResultHandler(
    private val id: String,
    private val ckey: String,
    private val uidl: String,
    private val repository: MailItemRepository
) : Function1<UploadAttachmentResponse, SingleSource<UploadAttachmentResponse>> {

    override fun invoke(uploadAttachmentResponse: UploadAttachmentResponse): SingleSource<UploadAttachmentResponse> {
        // A null rmail throws here, before the status is read.
        val status = uploadAttachmentResponse.rmail!!.status?.lowercase()
        // A failure or null status skips the local save. The response is still emitted below.
        if (status == "success") {
            uploadAttachmentResponse.rmail.id = id
            uploadAttachmentResponse.rmail.ckey = ckey
            uploadAttachmentResponse.rmail.uidl = uidl
            // filename is taken from the response's own name field.
            uploadAttachmentResponse.rmail.filename =
                uploadAttachmentResponse.rmail.name
            (repository.localDataSource as MailItemLocalDataSource).saveUploadedAttachment(uploadAttachmentResponse)
        }
        // The response is emitted on failure too, so subscribers must check its status themselves.
        return Single.just(uploadAttachmentResponse)
    }
}
