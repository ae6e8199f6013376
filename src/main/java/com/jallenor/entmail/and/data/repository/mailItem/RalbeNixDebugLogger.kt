/*
 * Handles the stored rows found for a mail item: it file-logs the item, the row count and its
 * timestamp gap from lastMailTime, then, if the item has a timestamp, either marks it permanently
 * deleted (recalled mail) or inserts it. Afterwards it re-reads the row by uidl and logs it as
 * JSON, so the log shows state before and after the write. With an empty timestamp only the first
 * log line is written.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import android.text.TextUtils
import com.google.gson.Gson
import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource
import com.jallenor.entmail.and.utils.Logger
import kotlin.jvm.internal.Ref

internal class RalbeNixDebugLogger(
    private val item: MailItemData,
    private val lastMailTime: Ref.LongRef,
    private val repository: MailItemRepository
) : (List<MailItemData>?) -> Unit {
    override fun invoke(list: List<MailItemData>?) {
        Logger.fileLogger(
            Logger.DEBUG_FILE_NAME,
            "Mail_missing_debug MailItemRepository getMailWithUIDL --> uidl --> " + item.uidl + " -- size = " + list!!.size + " --> timestamp --> " + item.timestamp + " -- lasttimestamp --> " + lastMailTime.element
        )
        if (!TextUtils.isEmpty(item.timestamp)) {
            // E.g. timestamp "500" with lastMailTime 300 logs a difference of 200.
            val difference = item.timestamp!!.toLong() - lastMailTime.element
            Logger.fileLogger(Logger.DEBUG_FILE_NAME, "Mail_missing_debug MailItemRepository getMailWithUIDL --> Difference = $difference")
        }
        if (!TextUtils.isEmpty(item.timestamp)) {
            // Parsed only so that a malformed timestamp fails here
            item.timestamp!!.toLong()
            if (list.isNotEmpty()) {
                val value= Gson().toJson(list[0])
                Logger.fileLogger(Logger.DEBUG_FILE_NAME, "MAIL_SYNC_ISSUE_BEFORE DBMAIL NOT EMPTY--> $value")
                // Copies the stored id so the insert or update targets the existing row.
                item.id = list[0].id
                if (repository.isRecalledMail(item)) {
                    (repository.mLocalDataSource as MailItemLocalDataSource).updatePermanentDeleteStatus(
                        item.uidl
                    )
                } else {
                    (repository.mLocalDataSource as MailItemLocalDataSource).insertToMailItem(item)
                }
            } else {
                // With no stored row the item keeps its own id; the recall check and write are
                // otherwise the same as above.
                Logger.fileLogger(Logger.DEBUG_FILE_NAME, "MAIL_SYNC_ISSUE_BEFORE DBMAIL EMPTY")
                if (repository.isRecalledMail(item)) {
                    (repository.mLocalDataSource as MailItemLocalDataSource).updatePermanentDeleteStatus(
                        item.uidl
                    )
                } else {
                    (repository.mLocalDataSource as MailItemLocalDataSource).insertToMailItem(item)
                }
            }
            // Read back after the write, so this shows the row as it stands once the branch above
            // has run.
            val storedList =
                (repository.mLocalDataSource as MailItemLocalDataSource).getMailItemWithUidlMainThread(
                    item.uidl
                )
            if (storedList.isNotEmpty()) {
                val value = Gson().toJson(storedList[0])
                Logger.fileLogger(Logger.DEBUG_FILE_NAME, "MAIL_SYNC_ISSUE_BEFORE DBMAIL UPDATED MAIL $value")
            } else {
                Logger.fileLogger(Logger.DEBUG_FILE_NAME, "MAIL_SYNC_ISSUE_BEFORE DBMAIL UPDATED MAIL EMPTY")
            }
        }
    }
}
