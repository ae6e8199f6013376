package com.jallenor.entmail.and.ui.readMail.presenter

/**
 * Failures fetching a preview-compatible format are only printed.
 */
object FetchCompliantFormatForPreviewError : (Throwable) -> Unit {
    override fun invoke(onError: Throwable) {
        onError.printStackTrace()
    }
}
