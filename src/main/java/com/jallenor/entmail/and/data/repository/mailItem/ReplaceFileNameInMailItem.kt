package com.jallenor.entmail.and.data.repository.mailItem

import android.text.TextUtils

import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource

/* Sets the new file name (and the desfolder, when one is given) on each mail item
 * and stores the item again in the local data source. */
class ReplaceFileNameInMailItem(
    private val desfolder: String,
    private val updateFileName: String,
    private val repository: MailItemRepository,
) : (List<MailItemData>?) -> Unit {
    override fun invoke(list: List<MailItemData>?) {
        // A null or empty list does nothing.
        if (!list.isNullOrEmpty()) {
            list.forEach {
                // An empty desfolder keeps each item's current one. The file name is always
                // replaced, in place.
                if (!TextUtils.isEmpty(desfolder)) it.desfolder = desfolder
                it.filename = updateFileName
                (repository.mLocalDataSource as MailItemLocalDataSource).insertToMailItem(it)
            }
        }
    }
}
