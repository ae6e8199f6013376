/*
 * Handles a failed mark-safe action only by printing its stack trace.
 */
package com.jallenor.entmail.and.ui.inbox.presenter

object MarkSafeError : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
