/*
 * Enriches a mail item once its folder lookup returns, then hands it to the next local step. When
 * at least one folder comes back, the first folder's id is copied onto the item, cc, recipient,
 * sender and subject are base64-decoded, the raw date moves into the timestamp, and the date is
 * reformatted. Drafts (desFolder "Drafts", any case) then get a local query by file name paired
 * with TimestampSyncCallback. All other mail gets a query by uidl paired with
 * MailDifferenceLogCallback. Both callbacks share the same item, timestamp reference and
 * repository.
 */
package mail.repository

import android.text.TextUtils
import app.mail.model.FolderItem
import app.mail.model.MailItemData
import app.util.CommonUtils
import app.util.DebugLogger
import kotlin.jvm.internal.Ref
import local.MailItemLocalDataSource

/**
 * Callback invoked when folder lookup returns results.
 * Decodes mail fields and stores the mail item.
 *
 * @param mailItem The mail item to insert
 * @param lastTimestamp Reference to the last known timestamp
 */
class MailInsertCallback(
    private val mailItem: MailItemData,
    private val repository: MailItemRepository,
    private val lastTimestamp: Ref.LongRef
) : Function1<List<FolderItem>, Unit> {

    /**
     * Once the list is non-empty, ccList, recipient, sender, subject and date must be non-null,
     * and so must fileName for drafts; a null in any of them throws at its !!.
     */
    override fun invoke(list: List<FolderItem>) {
        DebugLogger.Logger2.logDebug(
            DebugLogger.Logger2.debugLogFileName,
            "Mail_missing_debug MailInsert  --> ${list.size} 5a"
        )
        // An empty folder list leaves the mail item unchanged and starts no local lookup.
        if (list.isNotEmpty()) {
            // Runs before the decoding, so a later throw still leaves the folder id set on the
            // shared item.
            applyFolderId(list)
            // Decode cc, recipient, sender and subject
            mailItem.ccList = CommonUtils.decodeBase64(mailItem.ccList!!)
            DebugLogger.Logger2.logDebug(
                DebugLogger.Logger2.debugLogFileName,
                "Mail_missing_debug MailInsert  --> CC"
            )
            mailItem.recipient = CommonUtils.decodeBase64(mailItem.recipient!!)
            DebugLogger.Logger2.logDebug(
                DebugLogger.Logger2.debugLogFileName,
                "Mail_missing_debug MailInsert  --> recipient"
            )
            mailItem.sender = CommonUtils.decodeBase64(mailItem.sender!!)
            DebugLogger.Logger2.logDebug(
                DebugLogger.Logger2.debugLogFileName,
                "Mail_missing_debug MailInsert  --> sender"
            )
            mailItem.subject = CommonUtils.decodeBase64(mailItem.subject!!)
            DebugLogger.Logger2.logDebug(
                DebugLogger.Logger2.debugLogFileName,
                "Mail_missing_debug MailInsert  --> subject"
            )
            // The raw date becomes the timestamp, the date is then formatted from it
            mailItem.timestamp = mailItem.date
            DebugLogger.Logger2.logDebug(
                DebugLogger.Logger2.debugLogFileName,
                "Mail_missing_debug MailInsert  --> date"
            )
            // Both follow-up callbacks parse timestamp with toLong, so it must keep the raw date;
            // reformatting first would copy the formatted text instead.
            mailItem.date = CommonUtils.formatDateFromTimestamp(mailItem.date!!)
            DebugLogger.Logger2.logDebug(
                DebugLogger.Logger2.debugLogFileName,
                "Mail_missing_debug MailInsert  --> dateFromTimestamp"
            )
            // Attachments is only ever set to "Yes" here; with no attachment items, its earlier
            // value is kept.
            if (mailItem.attachmentItems != null && !mailItem.attachmentItems!!.isEmpty()) {
                mailItem.attachments = "Yes"
            }
            DebugLogger.Logger2.logDebug(
                DebugLogger.Logger2.debugLogFileName,
                "Mail_missing_debug MailItemRepository date --> ${mailItem.date} --folder ID --> ${mailItem.folderId} -- recp --> ${mailItem.recipient} -- sender ${mailItem.sender} -- subject --> ${mailItem.subject} -- desfolder --> ${mailItem.desFolder}-- filename --> ${mailItem.fileName} --- UIDL --> ${mailItem.uidl}"
            )
            // Branch: drafts with filename vs regular uidl
            if (!TextUtils.isEmpty(mailItem.desFolder) &&
                mailItem.desFolder.equals("Drafts", ignoreCase = true)) {
                (repository.localDataSource as MailItemLocalDataSource)
                    .observeMailItemsByFilename(mailItem.fileName!!)
                    .f(TimestampSyncCallback(mailItem, lastTimestamp, repository))
                    .m()
            } else {
                (repository.localDataSource as MailItemLocalDataSource)
                    .observeMailItemByUidl(mailItem.uidl)
                    .f(MailDifferenceLogCallback(mailItem, lastTimestamp, repository))
                    .m()
            }
        }
    }

    /**
     * Reads index 0, so callers must ensure the list is non-empty, as invoke does.
     */
    private fun applyFolderId(list: List<FolderItem>) {
        mailItem.folderId = list[0].folderId
    }
}
