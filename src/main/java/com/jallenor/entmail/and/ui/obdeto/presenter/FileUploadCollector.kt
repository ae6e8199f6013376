/*
 * Fits a flatMap step: each upload response passes through unchanged, and those with a non-null
 * rmail are also recorded in the shared list.
 */
package com.jallenor.entmail.and.ui.obdeto.presenter

import com.jallenor.entmail.and.data.network.response.obdeto_upload.ObdeToUploadResponse
import io.reactivex.Flowable
import org.reactivestreams.Publisher

internal class FileUploadCollector(private val responses: ArrayList<ObdeToUploadResponse>) : (ObdeToUploadResponse) -> Publisher<out ObdeToUploadResponse> {
    override fun invoke(response: ObdeToUploadResponse): Publisher<out ObdeToUploadResponse> {
        if (response.rmail != null) {
            responses.add(response)
        }
        return Flowable.just(response)
    }
}
