/*
 * Per-response step that copies the server's folder name into a shared ObjectRef, starts a lookup
 * of the last stored sync details that may save this response's sync info, and passes the response
 * on unchanged.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import android.text.TextUtils
import com.jallenor.entmail.and.data.network.response.allMail.AllMailListResponse
import io.reactivex.Flowable
import kotlin.jvm.internal.Ref
import org.reactivestreams.Publisher

internal class MailItemRepositoryFetchFromServer3(
    private val folderName: Ref.ObjectRef<String>,
    private val repository: MailItemRepository
) : Function1<AllMailListResponse, Publisher<out AllMailListResponse>> {
    override fun invoke(mailFolderResponse: AllMailListResponse): Publisher<out AllMailListResponse> {
        // A null or empty folder name leaves the value already held in the ref in place.
        if (!TextUtils.isEmpty(mailFolderResponse.rmail?.foldername))
            folderName.element = mailFolderResponse.rmail?.foldername!!

        // Both handlers are empty, so a failed lookup is dropped and never stops the response from
        // being emitted.
        repository.getLastMailItem().doOnSuccess { MailItemRepositoryFetchFromServer31(repository, mailFolderResponse).invoke(it) }.subscribe({ }, { })
        return Flowable.just(mailFolderResponse)
    }
}
