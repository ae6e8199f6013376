/*
 * Handles a failed read-status change only by printing its stack trace.
 */
package com.jallenor.entmail.and.ui.inbox.presenter

object ChangeReadStatusError : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
