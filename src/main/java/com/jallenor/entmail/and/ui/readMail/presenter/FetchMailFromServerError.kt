/*
 * Error handler for fetching mail from the server; only prints the stack trace.
 */
package com.jallenor.entmail.and.ui.readMail.presenter

object FetchMailFromServerError : (Throwable) -> Unit {
    override fun invoke(onError: Throwable) {
        onError.printStackTrace()
    }
}
