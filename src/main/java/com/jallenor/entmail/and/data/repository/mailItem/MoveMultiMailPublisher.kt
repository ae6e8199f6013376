/*
 * Runs after a multi-mail move request returns. It moves every mail in mailList to the destination
 * folder in the local store, then emits the same response again as a one-item Flowable.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.database.table.MailItemData
import com.jallenor.entmail.and.data.network.response.multiAction.MultiActionResponse
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource

import io.reactivex.Flowable

import org.reactivestreams.Publisher

class MoveMultiMailPublisher(
    private val mailList: ArrayList<MailItemData>,
    private val smbGrantor: String?,
    private val smbId: String?,
    private val repository: MailItemRepository,
    private val moveToFolder: String,
    private val destinationFolderId: Long
) : (MultiActionResponse) -> Publisher<out MultiActionResponse> {
    override fun invoke(moveMailResponse: MultiActionResponse): Publisher<out MultiActionResponse> {
        // Only when both smbGrantor and smbId are non-null does a mail get the SMB update;
        // otherwise it gets the regular one. Neither value changes per item, so all mails take the
        // same branch. An empty mailList makes no updates.
        mailList.forEach { mailItem ->

            if (smbGrantor != null && smbId != null) {
                (repository.mLocalDataSource as MailItemLocalDataSource).updateFolderIdAndDesfolderSMB(
                    mailItem.uidl, moveToFolder, destinationFolderId
                )
            } else {
                (repository.mLocalDataSource as MailItemLocalDataSource).updateFolderIdAndDesfolder(
                    mailItem.uidl, moveToFolder, destinationFolderId
                )
            }
        }
        return Flowable.just(moveMailResponse)
    }
}
