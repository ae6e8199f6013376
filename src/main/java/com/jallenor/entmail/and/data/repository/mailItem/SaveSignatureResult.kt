/*
 * Passes a signature response through unchanged as a one-item Flowable, so it can be chained in a
 * stream without further processing.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.signature.GetSignatureResponse

import io.reactivex.Flowable

import org.reactivestreams.Publisher

object SaveSignatureResult : (GetSignatureResponse) -> Publisher<out GetSignatureResponse> {
    override fun invoke(signature: GetSignatureResponse): Publisher<GetSignatureResponse> {
        return Flowable.just(signature)
    }
}
