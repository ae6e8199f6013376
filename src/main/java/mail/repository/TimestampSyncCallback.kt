package mail.repository

import android.text.TextUtils
import app.mail.model.MailItemData
import kotlin.jvm.internal.Ref
import local.MailItemLocalDataSource

/**
 * Callback invoked when the local lookup of a draft by file name returns results.
 * Reuses the mail id of an existing local copy and updates the local DB.
 *
 * @param mailItem The mail item being processed
 * @param lastTimestamp Reference to the last known timestamp
 */
class TimestampSyncCallback(
    private val mailItem: MailItemData,
    private val lastTimestamp: Ref.LongRef,
    private val repository: MailItemRepository
) : Function1<List<MailItemData>, Unit> {

    override fun invoke(list: List<MailItemData>) {
        // With no local copy, a mail is skipped if its timestamp is empty or older than
        // lastTimestamp. An equal timestamp is stored.
        if (list.isEmpty()) {
            if (TextUtils.isEmpty(mailItem.timestamp)) {
                return
            }
            // A new mail older than the last timestamp is not stored
            if (mailItem.timestamp!!.toLong() < lastTimestamp.element) {
                return
            }
        }

        if (list.isNotEmpty()) {
            // Only the first match's mail id is copied. A non-numeric timestamp makes toLong throw
            // before this point.
            mailItem.mailId = list[0].mailId
        }
        (repository.localDataSource as MailItemLocalDataSource).updateMailItem(mailItem)
    }
}
