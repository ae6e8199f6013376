/*
 * Compares a candidate list of attachments, fixed at construction, with the already stored
 * attachments passed in on each call, and inserts only the candidates whose names are not among
 * the stored ones. The insert goes through the repository's local data source as a single batch.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.database.table.AttachmentsItemData
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource

/** Given the already stored attachments, inserts only those whose names are not among them. */
internal class AttachmentBatchInserter(
    private val attachments: List<AttachmentsItemData>,
    private val repository: MailItemRepository
) : (List<AttachmentsItemData>) -> Unit {
    override fun invoke(dbAttachments: List<AttachmentsItemData>) {
        val map: MutableMap<String?, AttachmentsItemData> = HashMap()
        for (item in dbAttachments) {
            // A stored attachment with a null name throws here. Duplicate stored names collapse to
            // one key, and only the presence of a key is checked.
            map[item.name!!] = item
        }
        val insertList: MutableList<AttachmentsItemData> = ArrayList()
        for (item in attachments) {
            if (!map.containsKey(item.name)) {
                insertList.add(item)
            }
        }
        if (insertList.isNotEmpty()) {
            (repository.mLocalDataSource as MailItemLocalDataSource)
                .batchAttachmentInsert(insertList)
        }
    }
}
