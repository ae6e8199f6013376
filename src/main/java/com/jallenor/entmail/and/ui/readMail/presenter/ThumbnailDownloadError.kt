/*
 * Error handler for thumbnail downloads; only prints the stack trace.
 */
package com.jallenor.entmail.and.ui.readMail.presenter

object ThumbnailDownloadError : (Throwable) -> Unit {
    override fun invoke(onError: Throwable) {
        onError.printStackTrace()
    }
}
