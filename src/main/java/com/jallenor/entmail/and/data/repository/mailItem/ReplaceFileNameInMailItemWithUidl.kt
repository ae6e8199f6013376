package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource

/* Sets the new file name on each mail item and stores the item again in the local data source. */
class ReplaceFileNameInMailItemWithUidl(
    private val updateFileName: String,
    private val repository: MailItemRepository
) : (List<MailItemData>?) -> Unit {
    override fun invoke(list: List<MailItemData>?) {
        // A null or empty list does nothing. Otherwise every item gets the same file name.
        if (!list.isNullOrEmpty()) {
            list.forEach {
                // The item is changed in place before being inserted again.
                it.filename = updateFileName
                (repository.mLocalDataSource as MailItemLocalDataSource).insertToMailItem(it)
            }
        }

    }
}
