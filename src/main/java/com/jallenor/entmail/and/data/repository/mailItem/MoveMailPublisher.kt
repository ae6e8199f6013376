/*
 * Runs after a single-mail move request returns. It records the move in the local mail store for
 * the mail identified by uidl, then emits the same response again as a one-item Flowable so the
 * stream can continue.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.move.MoveMailResponse
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource

import io.reactivex.Flowable

import org.reactivestreams.Publisher

class MoveMailPublisher(
    private val destinationFolderId: Long,
    private val repository: MailItemRepository,
    private val uidl: String,
    private val moveToFolder: String
) : (MoveMailResponse) -> Publisher<out MoveMailResponse> {
    override fun invoke(moveMailResponse: MoveMailResponse): Publisher<out MoveMailResponse> {
        // A destinationFolderId of -1 selects the SMB update; any other id uses the regular
        // update, with the same three arguments.
        if (destinationFolderId == -1L) {
            (repository.mLocalDataSource as MailItemLocalDataSource).updateFolderIdAndDesfolderSMB(
                uidl, moveToFolder, destinationFolderId
            )
        } else {
            (repository.mLocalDataSource as MailItemLocalDataSource).updateFolderIdAndDesfolder(
                uidl, moveToFolder, destinationFolderId
            )
        }
        return Flowable.just(moveMailResponse)
    }
}
