/*
 * When the lookup for a mail item returns any stored rows, marks that item's uidl as permanently
 * deleted in the local source.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource

internal class PermanentDeleteUpdater(private val repository: MailItemRepository,private val item: MailItemData):(List<MailItemData>?) -> Unit{
    override fun invoke(list: List<MailItemData>?) {
        // A null list throws here; an empty list means the mail is not stored, so nothing is
        // updated.
        if (list!!.isNotEmpty()) {
            (repository.mLocalDataSource as MailItemLocalDataSource).updatePermanentDeleteStatus(
                item.uidl
            )
        }
    }

}
