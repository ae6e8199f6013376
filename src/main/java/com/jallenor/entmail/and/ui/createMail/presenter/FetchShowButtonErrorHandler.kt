/*
 * Error callback that only prints the stack trace, swallowing the throwable.
 */
package com.jallenor.entmail.and.ui.createMail.presenter

object FetchShowButtonErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
