/*
 * Error handler for attachment previews; only prints the stack trace.
 */
package com.jallenor.entmail.and.ui.readMail.presenter

object PreviewAttachmentError : (Throwable) -> Unit {
    override fun invoke(onError: Throwable) {
        onError.printStackTrace()
    }
}
