/*
 * Gives each mail item in a list the same fileName and writes it back through the local
 * MailRepository; a null or empty list is skipped.
 */
package mail.repository

import app.mail.model.MailItemData
import app.mail.repository.MailRepository

internal class MailItemFolderUpdate(
    private val fileName: String?,
    private val repository: MailItemRepository
) : (List<MailItemData>?) -> Unit {
    override fun invoke(mailItems: List<MailItemData>?) {
        if (!mailItems.isNullOrEmpty()) {
            for (k in mailItems) {
                // The stored fileName replaces the item's own, even when it is null.
                k.fileName = fileName
                (repository.getLocalDataSource() as MailRepository).updateMailItem(k)
            }
        }
    }
}
