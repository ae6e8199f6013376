/*
 * Mirrors a multi-item action response in local storage by moving every item's uidl into folder
 * with folderId, then passes the response to f_2.L and returns that. The source and target folders
 * only decide which move call is used.
 */
package mail.repository

import stream.MailItemResult
import app.mail.model.MailItemData
import app.mail.repository.MailRepository
import com.jallenor.entmail.and.data.network.response.multiAction.MultiActionResponse
import io.reactivex.f_2

internal class MultiActionLocalUpdate(
    private val items: ArrayList<MailItemData>,
    private val sourceFolder: String?,
    private val targetFolder: String?,
    private val repository: MailItemRepository,
    private val folder: String,
    private val folderId: Long

) : (MultiActionResponse) -> MailItemResult {
    override fun invoke(it: MultiActionResponse): MailItemResult {
        // With an empty items list no move is made, but the response is still returned.
        for (item in items) {
            // Only when both sourceFolder and targetFolder are non-null is the shared-mail move
            // used; their values are never passed on.
            if (sourceFolder != null && targetFolder != null) {
                (repository.getLocalDataSource() as MailRepository).moveSharedMailItem(
                    item.uidl,
                    folder,
                    folderId
                )
            } else {
                (repository.getLocalDataSource() as MailRepository).moveMailItem(
                    item.uidl,
                    folder,
                    folderId)
            }
        }
        return f_2.L(it)
    }
}
