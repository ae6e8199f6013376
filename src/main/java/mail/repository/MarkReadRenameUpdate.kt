/*
 * After a mark-read response, finds the local items whose file name was renamed by the server and
 * stores the new name with the index as their status. The response is passed to f_2.L and that is
 * returned.
 */
package mail.repository

import stream.MailItemResult
import app.mail.model.MailItemData
import app.mail.repository.MailRepository
import com.jallenor.entmail.and.data.network.response.markUnread.MarkReadStatusResponse
import io.reactivex.f_2

internal class MarkReadRenameUpdate(
    private val items: List<MailItemData>,
    private val repository: MailItemRepository,
    private val index: Int

) : (MarkReadStatusResponse) -> MailItemResult {
    override fun invoke(it: MarkReadStatusResponse): MailItemResult {
        // Nothing is updated unless rmail and its mail list are present and the list is non-empty.
        if (it.rmail != null && it.rmail?.mail != null && !it.rmail?.mail?.isNullOrEmpty()!!) {
            for (k in items) {
                for (item in it.rmail!!.mail) {
                    // Names match ignoring case: local "A.eml" matches oldfilename "a.EML", and
                    // with index 1 that calls updateMailItemStatus(uidl, "1", changedfilename),
                    // which must be non-null.
                    if (k.fileName.equals(item.oldfilename, ignoreCase = true)) {
                        (repository.getLocalDataSource() as MailRepository)
                            .updateMailItemStatus(k.uidl, index.toString(), item.changedfilename!!)
                    }
                }
            }
        }
        return f_2.L(it)
    }
}
