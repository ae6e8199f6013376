/*
 * Handles a failed flag action only by printing its stack trace.
 */
package com.jallenor.entmail.and.ui.inbox.presenter

object FlagMailError : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
