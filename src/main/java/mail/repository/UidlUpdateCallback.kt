package mail.repository

import app.mail.model.MailItemData
import local.MailItemLocalDataSource

/**
 * Callback invoked when mail item lookup returns results.
 * Deletes the local mail item with the same uidl if the lookup found any.
 *
 * @param mailItem The mail item being processed
 */
class UidlUpdateCallback(
    private val repository: MailItemRepository,
    private val mailItem: MailItemData
) : Function1<List<MailItemData>, Unit> {

    /**
     * Only whether the lookup found anything matters; the matched items are never read.
     */
    override fun invoke(list: List<MailItemData>) {
        if (list.isNotEmpty()) {
            (repository.localDataSource as MailItemLocalDataSource).deleteMailItemByUidl(mailItem.uidl)
        }
    }
}
