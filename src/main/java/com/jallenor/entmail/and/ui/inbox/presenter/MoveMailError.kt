/*
 * Handles a failed mail move only by printing its stack trace.
 */
package com.jallenor.entmail.and.ui.inbox.presenter

object MoveMailError : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
