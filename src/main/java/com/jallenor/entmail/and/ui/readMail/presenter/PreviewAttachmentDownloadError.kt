/*
 * Error handler for preview attachment downloads; only prints the stack trace.
 */
package com.jallenor.entmail.and.ui.readMail.presenter

object PreviewAttachmentDownloadError : (Throwable) -> Unit {
    override fun invoke(onError: Throwable) {
        onError.printStackTrace()
    }
}
