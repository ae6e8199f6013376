/*
 * Finishes a fetched mail item once its folder lookup returns, then looks for a stored copy. It
 * takes the first folder's id, base64-decodes the address and subject fields, keeps the raw date
 * as timestamp before reformatting it, and flags attachments. It then queries the local data
 * source by file name or by UIDL. On success it hands the result to a callback, together with the
 * shared lastMailTime holder that the callback can read or change.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import android.text.TextUtils
import com.jallenor.entmail.and.data.database.table.FolderItemData
import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource
import com.jallenor.entmail.and.utils.CommonUtility
import com.jallenor.entmail.and.utils.Logger.Companion.DEBUG_FILE_NAME
import com.jallenor.entmail.and.utils.Logger.Companion.fileLogger
import kotlin.jvm.internal.Ref

class MailItemInsertHandler(
    private val item: MailItemData,
    private val repository: MailItemRepository,
    private val lastMailTime: Ref.LongRef
) : Function1<List<FolderItemData>, Unit> {

    override fun invoke(folderList: List<FolderItemData>) {
        fileLogger(
            DEBUG_FILE_NAME,
            "Mail_missing_debug MailInsert  --> ${folderList.size} 5a"
        )
        // An empty folder list leaves the item untouched, and nothing is queried.
        if (folderList.isNotEmpty()) {
            item.folderid = folderList[0].folderId

            // Each of these fields must be non-null, because the !! throws NullPointerException
            // before any query runs.
            item.cclist = CommonUtility.base64Decode(item.cclist!!)
            fileLogger(DEBUG_FILE_NAME, "Mail_missing_debug MailInsert  --> CC")

            item.recipient = CommonUtility.base64Decode(item.recipient!!)
            fileLogger(DEBUG_FILE_NAME, "Mail_missing_debug MailInsert  --> recipient")

            item.sender = CommonUtility.base64Decode(item.sender!!)
            fileLogger(DEBUG_FILE_NAME, "Mail_missing_debug MailInsert  --> sender")

            item.subject = CommonUtility.base64Decode(item.subject!!)
            fileLogger(DEBUG_FILE_NAME, "Mail_missing_debug MailInsert  --> subject")

            // The raw date is copied to timestamp first because the next step replaces date with
            // its formatted form.
            item.timestamp = item.date

            fileLogger(DEBUG_FILE_NAME, "Mail_missing_debug MailInsert  --> date")

            item.date = CommonUtility.dateFromTimestamp(item.date!!)
            fileLogger(DEBUG_FILE_NAME, "Mail_missing_debug MailInsert  --> dateFromTimestamp")

            // attachments is set only when atts is non-empty; otherwise it keeps whatever value it
            // already had.
            if (item.atts != null && item.atts!!.isNotEmpty()) {
                item.attachments = "Yes"
            }
            fileLogger(
                DEBUG_FILE_NAME,
                "Mail_missing_debug MailItemRepository date --> ${item.date}" + " --" +
                        "folder ID --> ${item.folderid} -- recp --> ${item.recipient} -- sender ${item.sender}" + " -- subject --> ${item.subject}" +
                        " -- desfolder --> ${item.desfolder}" +
                        "-- filename --> ${item.filename} --- UIDL --> ${item.uidl}"
            )

            // Drafts are matched by file name, everything else by UIDL
            if (!TextUtils.isEmpty(item.desfolder) && item.desfolder.equals(
                    "Drafts",
                    ignoreCase = true
                )
            ) {
                (repository.mLocalDataSource as MailItemLocalDataSource).getMailItemWithFileName(
                    item.filename!!
                ).doOnSuccess(InsertMailIfNewer(item, lastMailTime, repository))
                    .subscribe()
            } else {
                (repository.mLocalDataSource as MailItemLocalDataSource).getMailItemWithUidl(item.uidl)
                    .doOnSuccess(RalbeNixDebugLogger(item, lastMailTime, repository)).subscribe()
            }
        }
    }

}
