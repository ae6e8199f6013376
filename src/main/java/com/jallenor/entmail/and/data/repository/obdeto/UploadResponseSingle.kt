package com.jallenor.entmail.and.data.repository.obdeto

import com.jallenor.entmail.and.data.network.response.obdeto_upload.ObdeToUploadResponse
import io.reactivex.Single
import io.reactivex.SingleSource

// The status is checked, but the response is passed on whatever it says
internal val UploadResponseSingle: (ObdeToUploadResponse) -> SingleSource<out ObdeToUploadResponse> = {
    val upload = (it.rmail!!.status?.lowercase() == "success")
    Single.just(it)
}
