/*
 * Turns an all-mail response into a single-item Flowable carrying its rmail status, so it can be
 * returned from a flatMap; a null rmail throws.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.allMail.AllMailListResponse
import io.reactivex.Flowable
import org.reactivestreams.Publisher

internal object MailItemRepositoryDeleteMail2 : Function1<AllMailListResponse, Publisher<out String?>> {
    override fun invoke(allMailListResponse: AllMailListResponse): Publisher<out String?> {
        return Flowable.just(allMailListResponse.rmail!!.status)
    }
}
