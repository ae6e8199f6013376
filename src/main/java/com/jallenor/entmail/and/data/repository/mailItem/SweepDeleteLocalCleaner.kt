/*
 * Takes a sweep-delete response, clears the matching mail from local storage, and re-emits the
 * response as a one-item Flowable. The folder is picked by id when one was given, else by name.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.sweepDelete.SweepDeleteResponse
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource
import io.reactivex.Completable
import io.reactivex.Flowable
import org.reactivestreams.Publisher

internal class SweepDeleteLocalCleaner(
        private val folderId: Long?,
        private val repository: MailItemRepository,
        private val folderName: String
) : (SweepDeleteResponse) -> Publisher<out SweepDeleteResponse> {

    override fun invoke(
            response: SweepDeleteResponse
    ): Publisher<out SweepDeleteResponse> {

        // The delete runs at once on the calling thread, before the Flowable is built, so local
        // mail is removed even if the returned publisher is never subscribed; the response status
        // is not read.
        Completable.fromAction {

            if (folderId != null) {
                (repository.mLocalDataSource as MailItemLocalDataSource).deleteAllMailByFolderId(
                        folderId
                )
            } else {
                (repository.mLocalDataSource as MailItemLocalDataSource).deleteAllMailByFolderName(
                        folderName
                )
            }

        }.subscribe()

        return Flowable.just(response)
    }
}
