/*
 * Error callback that only prints the throwable's stack trace to standard error.
 */
package com.jallenor.entmail.and.ui.navigationDrawer.presenter

internal object MarkUnreadFailure : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }
}
