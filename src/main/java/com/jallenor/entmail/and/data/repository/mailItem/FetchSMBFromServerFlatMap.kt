/*
 * flatMap step for a fetched response that records its folder name in the shared Ref, starts a
 * lookup of the last stored mail item, and re-emits the same response unchanged. When no item
 * exists or the last one carries no timestamp, the local source stores the response through
 * insertRalbeNixDetail.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import android.text.TextUtils
import com.jallenor.entmail.and.data.network.response.allMail.AllMailListResponse
import com.jallenor.entmail.and.data.repository.mailItem.local.MailItemLocalDataSource
import io.reactivex.Flowable
import org.reactivestreams.Publisher
import kotlin.jvm.internal.Ref

internal class FetchSMBFromServerFlatMap(
    private val folderName: Ref.ObjectRef<String>,
    val repository: MailItemRepository
) : Function1<AllMailListResponse, Publisher<out AllMailListResponse>> {
    override fun invoke(response: AllMailListResponse): Publisher<out AllMailListResponse> {
        // Only a non-empty folder name overwrites the Ref, so an earlier value is kept otherwise.
        if(!TextUtils.isEmpty(response?.rmail?.foldername)){
            folderName.element = response?.rmail?.foldername!!
        }
        repository
            .getLastMailItem()
            .doOnSuccess { list ->
                val timeStamp = if (!list.isNullOrEmpty()) {
                    if (!TextUtils.isEmpty(list[0].syncts)) {
                        list[0].syncts!!
                    } else {
                        list[0].mailsynclasttime ?: ""
                    }
                } else {
                    ""
                }
                if(TextUtils.isEmpty(timeStamp)){
                    ((repository.mLocalDataSource as MailItemLocalDataSource)
                        .insertRalbeNixDetail(response))

                }
            }

            .subscribe({ }, { })
        // The response is emitted at once; the lookup above is not awaited, and its empty error
        // handler swallows any failure.
        return Flowable.just(response)
    }
}
