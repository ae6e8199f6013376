/*
 * Error handler for read status changes; only prints the stack trace.
 */
package com.jallenor.entmail.and.ui.readMail.presenter

object ChangeReadStatusError : (Throwable) -> Unit {
    override fun invoke(onError: Throwable) {
        onError.printStackTrace()
    }
}
