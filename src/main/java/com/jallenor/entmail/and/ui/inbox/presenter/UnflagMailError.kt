/*
 * Handles a failed unflag action only by printing its stack trace.
 */
package com.jallenor.entmail.and.ui.inbox.presenter

object UnflagMailError : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
