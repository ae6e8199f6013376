/*
 * Handles a failed draft folder refresh only by printing its stack trace.
 */
package com.jallenor.entmail.and.ui.inbox.presenter

object RefreshDraftFolderError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
