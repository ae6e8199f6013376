/*
 * Error handler for fetching attachments that writes the full stack trace to the debug log file,
 * then prints it.
 */
package com.jallenor.entmail.and.ui.readMail.presenter

import com.jallenor.entmail.and.utils.Logger

object FetchAttachmentsError : (Throwable) -> Unit {
    override fun invoke(onError: Throwable) {
        Logger.fileLogger(
            Logger.DEBUG_FILE_NAME,
            "Readmail --> fetchAttachments crash " + onError.stackTraceToString()
        )
        onError.printStackTrace()
    }
}
