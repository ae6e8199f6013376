/*
 * Error handler for loading a mail. It logs the file name and stack trace, shows a retry message
 * if the presenter has a view, then prints the trace.
 */
package com.jallenor.entmail.and.ui.readMail.presenter

import com.jallenor.entmail.and.utils.Logger

class FetchMailError(
    private val fileName: String,
    val presenter: ReadMailPresenter
) :
    (Throwable) -> Unit {
    override fun invoke(onError: Throwable) {
        Logger.fileLogger(
            Logger.DEBUG_FILE_NAME,
            "---Readmail presenter fetchMail fileName " + fileName + " error " + onError.stackTraceToString()
        )
        presenter.mView?.setMailFailed("Error retrieving mail, Please try again.")
        onError.printStackTrace()
    }
}
