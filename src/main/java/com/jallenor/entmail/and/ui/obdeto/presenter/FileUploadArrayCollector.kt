package com.jallenor.entmail.and.ui.obdeto.presenter

import com.jallenor.entmail.and.data.network.response.obdeto_upload.ObdeToUploadResponse

/**
 * Each combined element must be an ObdeToUploadResponse or the cast throws; null rmail ones are
 * skipped.
 */
internal class FileUploadArrayCollector(private val responses: ArrayList<ObdeToUploadResponse>) : (Array<Any>) -> Unit {
    override fun invoke(results: Array<Any>) {
        results.forEach {
            val response = it as ObdeToUploadResponse
            if (response.rmail != null) {
                responses.add(response)
            }
        }
    }
}
