/*
 * Receives the stored rows found for a mail item and inserts the item locally unless the item is
 * absent and not newer than the shared last-mail time.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import android.text.TextUtils
import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource
import kotlin.jvm.internal.Ref

internal class InsertMailIfNewer(
    private val item: MailItemData,
    private val lastMailTime: Ref.LongRef,
    private val repository: MailItemRepository
) : (List<MailItemData>?) -> Unit {
    override fun invoke(list: List<MailItemData>?) {
        // Skips only when nothing is stored and the timestamp is empty or older; e.g. empty list,
        // timestamp "100", lastMailTime 200 returns without inserting.
        if (list!!.isEmpty() && (TextUtils.isEmpty(item.timestamp) || item.timestamp!!.toLong() < lastMailTime.element)) {
            return
        }
        if (list.isNotEmpty()) {
            // Reuses the stored row's id so the insert targets the existing record.
            item.id = list[0].id
        }
        (repository.mLocalDataSource as MailItemLocalDataSource).insertToMailItem(item)
    }
}
