/*
 * Sets a given file name on each mail description in a list and saves each changed row through the
 * repository's local data source; it is usable wherever a callback taking a nullable list is
 * expected.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.database.table.MailDescData
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource

class MailDescFileNameUpdater(
    private val updateFileName: String,
    private val repository: MailItemRepository
) : (List<MailDescData>?) -> Unit {
    override fun invoke(descList: List<MailDescData>?) {
        // A null or empty list does nothing and writes no update.
        if (!descList.isNullOrEmpty()) {
            for (desc in descList) {
                desc.filename = updateFileName
                desc.return_receipt = 2
                (repository.mLocalDataSource as MailItemLocalDataSource).updateMailDescription(desc)
            }
        }
    }
}
