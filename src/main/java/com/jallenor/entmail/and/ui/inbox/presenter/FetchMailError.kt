/*
 * Handles a failed mail fetch only by printing its stack trace.
 */
package com.jallenor.entmail.and.ui.inbox.presenter

internal object FetchMailError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
