/*
 * Handles a failed mark-spam action only by printing its stack trace.
 */
package com.jallenor.entmail.and.ui.inbox.presenter

object MarkSpamError : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
