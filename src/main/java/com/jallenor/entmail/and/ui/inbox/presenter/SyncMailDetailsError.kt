/*
 * Handles a failed mail detail sync only by printing its stack trace.
 */
package com.jallenor.entmail.and.ui.inbox.presenter

object SyncMailDetailsError : (Throwable) -> Unit {

    override fun invoke(mError: Throwable) {
        mError.printStackTrace()
    }
}
