/*
 * Wraps a sweep-delete response in a Flowable that emits it once and completes, leaving local
 * storage alone.
 */
package com.jallenor.entmail.and.data.repository.mailItem

import com.jallenor.entmail.and.data.network.response.sweepDelete.SweepDeleteResponse
import io.reactivex.Flowable
import org.reactivestreams.Publisher

internal object SweepDeletePassThrough :
        (SweepDeleteResponse) -> Publisher<out SweepDeleteResponse> {

    override fun invoke(
            response: SweepDeleteResponse
    ): Publisher<out SweepDeleteResponse> {

        // Same function type as SweepDeleteLocalCleaner, so either fits where that type is
        // expected.
        return Flowable.just(response)
    }
}
