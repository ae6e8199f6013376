/*
 * Emits the status string from a mail list response as a one-item Flowable for the caller to
 * check. A null rmail throws.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.allMail.AllMailListResponse

import io.reactivex.Flowable

import org.reactivestreams.Publisher

object MultiDeleteMailStatus : (AllMailListResponse) -> Publisher<out String?> {
    override fun invoke(response: AllMailListResponse): Publisher<out String?> = Flowable.just(
        response.rmail!!.status
    )
}
