/*
 * Handles a failed mail request by logging the subject to the debug file, clearing the view's mail
 * info through the presenter, and printing the stack trace.
 */
package com.jallenor.entmail.and.ui.createMail.presenter

import com.jallenor.entmail.and.utils.Logger

internal class ComposeMailSendErrorHandler(
    private val subject: String,
    private val presenter: ComposeMailPresenter
) :
    Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        Logger.fileLogger(
            Logger.DEBUG_FILE_NAME,
            "ComposeMailPresenter mail exception ----subject--> $subject"
        )
        presenter.mView?.updateMailInfo(null)
        error.printStackTrace()
    }
}
