/*
 * Error handler that only prints the stack trace of the failure it receives.
 */
package com.jallenor.entmail.and.ui.readMail.presenter

object GetObdetoFolderListError : (Throwable) -> Unit {
    override fun invoke(onError: Throwable) {
        onError.printStackTrace()
    }
}
