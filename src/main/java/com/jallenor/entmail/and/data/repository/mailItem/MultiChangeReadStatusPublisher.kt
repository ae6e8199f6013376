/*
 * Runs after a read-status change request returns. It matches local mails to the server's renamed
 * files, stores the new read status and file name for each match, and then emits the same response
 * again as a one-item Flowable.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.network.response.markUnread.MarkReadStatusResponse
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource

import io.reactivex.Flowable

import org.reactivestreams.Publisher

class MultiChangeReadStatusPublisher(
    private val mailList: List<MailItemData>,
    private val repository: MailItemRepository,
    private val makeRead: Int
) : (MarkReadStatusResponse) -> Publisher<out MarkReadStatusResponse> {
    override fun invoke(markReadStatusResponse: MarkReadStatusResponse): Publisher<out MarkReadStatusResponse> {
        // A null rmail, or a null or empty mail list, skips all local updates, but the response is
        // still passed on.
        markReadStatusResponse.rmail?.let { responseData ->
            if (!responseData.mail.isNullOrEmpty()) {
                mailList.forEach { mail ->
                    responseData.mail.forEach {
                        // A mail matches an entry when its filename equals oldfilename, ignoring
                        // case. Each match stores makeRead as text along with changedfilename, and
                        // a null changedfilename throws. Every mail is checked against every
                        // entry.
                        if (mail.filename.equals(it.oldfilename, ignoreCase = true)) {
                            (repository.mLocalDataSource as MailItemLocalDataSource).updateReadStatus(
                                uidl = mail.uidl,
                                status = makeRead.toString(),
                                fileName = it.changedfilename!!
                            )
                        }
                    }
                }
            }
        }

        return Flowable.just(markReadStatusResponse)
    }
}
