/*
 * Fills a mail item request in place with the user id and the current values of the shared sync
 * token and destination folder refs.
 */
package mail.repository

import app.mail.model.MailItemData
import app.util.AppSettings
import kotlin.jvm.internal.Ref

internal class MarkReadRequestBuilder(
    private val folderId: Long?,
    private val syncToken: Ref.ObjectRef<String>,
    private val desFolder: Ref.ObjectRef<String>
) : (MailItemData) -> Unit {
    override fun invoke(request: MailItemData) {
        // A null folderId keeps the request's existing folder id.
        if (folderId != null) {
            request.folderId = folderId
        }

        request.userId = AppSettings.getUserId()
        // Both refs are read when this runs, so values set by earlier steps are what get sent.
        request.syncToken = syncToken.element
        request.desFolder = desFolder.element
    }
}
