/*
 * Error handler for moving a mail; only prints the stack trace.
 */
package com.jallenor.entmail.and.ui.readMail.presenter

object MoveMailError : (Throwable) -> Unit {
    override fun invoke(onError: Throwable) {
        onError.printStackTrace()
    }
}
