package mail.repository

import android.text.TextUtils
import app.mail.model.MailItemData
import app.util.DebugLogger
import kotlin.jvm.internal.Ref
import local.MailItemLocalDataSource

/**
 * Callback invoked when the local lookup by uidl returns results.
 * Logs the timestamp difference and deletes or stores the mail item
 * based on the configured mail filter.
 *
 * @param mailItem The mail item being processed
 * @param lastTimestamp Reference to the last known timestamp
 */
class MailDifferenceLogCallback(
    private val mailItem: MailItemData,
    private val lastTimestamp: Ref.LongRef,
    private val repository: MailItemRepository
) : Function1<List<MailItemData>, Unit> {

    override fun invoke(list: List<MailItemData>) {
        // This runs before any check, so the log also records mails that are later skipped.
        DebugLogger.Logger2.logDebug(
            DebugLogger.Logger2.debugLogFileName,
            "Mail_missing_debug MailItemRepository getMailWithUIDL --> uidl --> ${mailItem.uidl} -- size = ${list.size} --> timestamp --> ${mailItem.timestamp} -- lasttimestamp --> ${lastTimestamp.element}"
        )
        // An empty or null timestamp skips every step below, so the mail is neither deleted nor
        // updated.
        if (!TextUtils.isEmpty(mailItem.timestamp)) {
            // Example: timestamp "1500" with lastTimestamp 1200 gives a difference of 300. A
            // non-numeric timestamp throws NumberFormatException here.
            val difference = mailItem.timestamp!!.toLong() - lastTimestamp.element
            DebugLogger.Logger2.logDebug(
                DebugLogger.Logger2.debugLogFileName,
                "Mail_missing_debug MailItemRepository getMailWithUIDL --> Difference = $difference"
            )
            if (!TextUtils.isEmpty(mailItem.timestamp)) {
                // Parsed again; the value is not used
                mailItem.timestamp!!.toLong()

                // Mails matching the filter are deleted locally, others are updated
                if (list.isNotEmpty()) {
                    // The id is copied before the filter check, so both the delete and the update
                    // branch see the local id.
                    mailItem.mailId = list[0].mailId
                    if (repository.matchesMailFilter(mailItem)) {
                        (repository.localDataSource as MailItemLocalDataSource).deleteMailItemByUidl(mailItem.uidl)
                    } else {
                        (repository.localDataSource as MailItemLocalDataSource).updateMailItem(mailItem)
                    }
                } else {
                    DebugLogger.Logger2.logDebug(
                        DebugLogger.Logger2.debugLogFileName,
                        "MAIL_SYNC_ISSUE_BEFORE DBMAIL EMPTY"
                    )
                    // Without a local match the mail keeps its own mail id for this decision.
                    if (repository.matchesMailFilter(mailItem)) {
                        (repository.localDataSource as MailItemLocalDataSource).deleteMailItemByUidl(mailItem.uidl)
                    } else {
                        (repository.localDataSource as MailItemLocalDataSource).updateMailItem(mailItem)
                    }
                }
                (repository.localDataSource as MailItemLocalDataSource).getMailItemsForUidl(mailItem.uidl)
            }
        }
    }
}
