/*
 * Runs repository.folderListChange on each folder response, then re-emits that same response as a
 * one-item Flowable, so it can serve as a flatMap step.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.folder.childFolder.FolderResponse
import io.reactivex.Flowable
import org.reactivestreams.Publisher

internal class FolderChangeNotifier(private val repository: MailItemRepository) :
    (FolderResponse) -> Publisher<out FolderResponse> {
    override fun invoke(response: FolderResponse): Publisher<out FolderResponse> {
        repository.folderListChange(response)
        return Flowable.just(response)
    }

}
